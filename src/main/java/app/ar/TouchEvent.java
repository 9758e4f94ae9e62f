/*
 * Tags an Android MotionEvent with a gesture kind so one object can carry down, move, up, hover or
 * pinch input. Each static factory builds a new instance and sets only the fields its kind uses;
 * pinch also keeps the second pointer's event, the scale and the angle. For the other kinds
 * secondEvent stays null and scale and angle stay 0, and an instance made with the constructor
 * keeps type 0, TYPE_NONE.
 */
package app.ar;

import android.view.MotionEvent;

public class TouchEvent
{
	public static final int TYPE_NONE=0;
	public static final int TYPE_DOWN=1;
	public static final int TYPE_MOVE=2;
	public static final int TYPE_PINCH=3;
	public static final int TYPE_HOVER=4;
	public static final int TYPE_UP=5;

	/**
	 * Holds one of the TYPE_ constants; no factory produces TYPE_NONE.
	 */
	public int type;
	public MotionEvent event;
	public MotionEvent secondEvent;
	public float angle,scale;

	public static TouchEvent ofHover(MotionEvent event){
		TouchEvent touchEvent=new TouchEvent();
		touchEvent.type= TYPE_HOVER;
		touchEvent.event=event;
		return touchEvent;
	}

	public static TouchEvent ofDown(MotionEvent event){
		TouchEvent touchEvent=new TouchEvent();
		touchEvent.type=TYPE_DOWN;
		touchEvent.event=event;
		return touchEvent;
	}

	public static TouchEvent ofMove(MotionEvent event){
		TouchEvent touchEvent=new TouchEvent();
		touchEvent.type=TYPE_MOVE;
		touchEvent.event=event;
		return touchEvent;
	}

	/**
	 * Takes scale before angle, the reverse of the field declaration order, so callers must pass
	 * them in this order.
	 */
	public static TouchEvent ofPinch(MotionEvent event,MotionEvent event2,float scale,float angle){
		TouchEvent touchEvent=new TouchEvent();
		touchEvent.type=TYPE_PINCH;
		touchEvent.event =event;
		touchEvent.secondEvent=event2;
		touchEvent.scale=scale;
		touchEvent.angle=angle;
		return touchEvent;
	}

	public static TouchEvent ofUp(MotionEvent event){
		TouchEvent touchEvent=new TouchEvent();
		touchEvent.type=TYPE_UP;
		touchEvent.event=event;
		return touchEvent;
	}

	public float getScale() {
		return scale;
	}

	public MotionEvent getSecondEvent() {
		return secondEvent;
	}

	public int getType() {
		return type;
	}

	public MotionEvent getEvent() {
		return event;
	}

	public float getAngle() {
		return angle;
	}
}
