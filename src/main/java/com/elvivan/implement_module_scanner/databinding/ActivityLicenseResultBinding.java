/*
 * Gives typed access to the required views of activity_license_result: a ConstraintLayout screen
 * holding card containers and tips numbered by type, thirteen ConstraintLayout Groups, image
 * views, loading frames, a title bar and four TextViews whose ids start with to. inflate builds
 * the tree and hands its root to bind. bind runs 101 lookups in ascending order of id name and
 * either passes every view to the private constructor or throws NullPointerException naming the
 * first missing id. The field title needs no lookup of its own, so the class ends up with 102
 * public view fields, none of them null.
 */
package com.elvivan.implement_module_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.implement_module_scanner.R;

/**
 * Binding for activity_license_result.
 */
public final class ActivityLicenseResultBinding implements ViewBinding {
  /**
   * Returned by getRoot and searched beneath by every lookup in bind. The cast to ConstraintLayout
   * happens only in the final return, after all lookups succeed, so a root of another class with
   * all the ids present fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id checked, so a root carrying none of these ids fails at once with a message naming
   * act_name rather than any later id.
   */
  @NonNull
  public final FrameLayout actName;

  /**
   * Cards of types 0, 2, 4, 5 and 6 each get one FrameLayout container and one TextView tip
   * (cardTipType0 and so on). Types 1, 3, 7 and 8 use the first/second pairs instead, so each
   * number from 0 to 8 belongs to exactly one of the two schemes.
   */
  @NonNull
  public final FrameLayout cardContainerType0;

  @NonNull
  public final FrameLayout cardContainerType2;

  @NonNull
  public final FrameLayout cardContainerType4;

  @NonNull
  public final FrameLayout cardContainerType5;

  @NonNull
  public final FrameLayout cardContainerType6;

  /**
   * Types 1, 3, 7 and 8 have four views each: a first container, a first tip, a second container
   * and a second tip. Type 3, for example, uses card_first_container_type_3,
   * card_first_tip_type_3, card_second_container_type_3 and card_second_tip_type_3.
   */
  @NonNull
  public final FrameLayout cardFirstContainerType1;

  @NonNull
  public final FrameLayout cardFirstContainerType3;

  @NonNull
  public final FrameLayout cardFirstContainerType7;

  @NonNull
  public final FrameLayout cardFirstContainerType8;

  /**
   * All tips are plain TextViews, and bind requires every one of them whatever type is in use, so
   * removing one from the layout breaks binding for the whole screen.
   */
  @NonNull
  public final TextView cardFirstTipType1;

  @NonNull
  public final TextView cardFirstTipType3;

  @NonNull
  public final TextView cardFirstTipType7;

  @NonNull
  public final TextView cardFirstTipType8;

  /**
   * Looked up only after all four first-side tips, because lookups run in id-name order and
   * card_first_ sorts before card_second_.
   */
  @NonNull
  public final FrameLayout cardSecondContainerType1;

  @NonNull
  public final FrameLayout cardSecondContainerType3;

  @NonNull
  public final FrameLayout cardSecondContainerType7;

  @NonNull
  public final FrameLayout cardSecondContainerType8;

  @NonNull
  public final TextView cardSecondTipType1;

  @NonNull
  public final TextView cardSecondTipType3;

  @NonNull
  public final TextView cardSecondTipType7;

  @NonNull
  public final TextView cardSecondTipType8;

  /**
   * The ids card_tip_type_0 to card_tip_type_6 sort after every card_second_ id, so they are the
   * last card views checked.
   */
  @NonNull
  public final TextView cardTipType0;

  @NonNull
  public final TextView cardTipType2;

  @NonNull
  public final TextView cardTipType4;

  @NonNull
  public final TextView cardTipType5;

  @NonNull
  public final TextView cardTipType6;

  /**
   * The id and the field share the spelling complite; the lookup uses R.id.complite exactly, so a
   * view under any other id does not satisfy it.
   */
  @NonNull
  public final TextView complite;

  /**
   * Like every FrameLayout field here, the view found under content_layout must be a FrameLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * One of five FrameLayout fields whose names end in CardView (first, second, single, license,
   * result). Each is a separate required lookup, so all five must be present in the layout.
   */
  @NonNull
  public final FrameLayout firstCardView;

  /**
   * A ConstraintLayout Group is a helper view with no children of its own: the library applies its
   * visibility to every view it references by id, so one Group can show or hide a whole set at
   * once. The thirteen Group fields match by name the thirteen iv_ fields other than ivBack.
   */
  @NonNull
  public final Group groupBooklet;

  @NonNull
  public final Group groupBookletDoubleBack;

  @NonNull
  public final Group groupBookletDoubleFront;

  @NonNull
  public final Group groupBusiness;

  @NonNull
  public final Group groupDoublecardBack;

  @NonNull
  public final Group groupDoublecardFront;

  @NonNull
  public final Group groupDriver;

  @NonNull
  public final Group groupDrivingDoubleBack;

  @NonNull
  public final Group groupDrivingDoubleFront;

  @NonNull
  public final Group groupIdCardBack;

  @NonNull
  public final Group groupIdCardFront;

  @NonNull
  public final Group groupPassport;

  @NonNull
  public final Group groupSingle;

  /**
   * The img fields form thirteen pairs, each an image and a companion whose name ends in Close,
   * such as imgBooklet with imgBookletClose and imgBookletBack with imgBookletbackClose. A
   * companion's id does not always repeat its image's id plus a suffix, so bind looks each id up
   * separately.
   */
  @NonNull
  public final ImageView imgBooklet;

  @NonNull
  public final ImageView imgBookletBack;

  @NonNull
  public final ImageView imgBookletClose;

  @NonNull
  public final ImageView imgBookletFront;

  @NonNull
  public final ImageView imgBookletbackClose;

  @NonNull
  public final ImageView imgBookletfrontClose;

  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final ImageView imgBusinessClose;

  @NonNull
  public final ImageView imgDoublecardBack;

  @NonNull
  public final ImageView imgDoublecardBackClose;

  @NonNull
  public final ImageView imgDoublecardFront;

  @NonNull
  public final ImageView imgDoublecardFrontClose;

  /**
   * Pairs with imgDriverClose, whose id img_driver_close lacks the _card part of img_driver_card.
   */
  @NonNull
  public final ImageView imgDriverCard;

  @NonNull
  public final ImageView imgDriverClose;

  @NonNull
  public final ImageView imgDrivingBack;

  @NonNull
  public final ImageView imgDrivingFront;

  @NonNull
  public final ImageView imgDrivingbackClose;

  @NonNull
  public final ImageView imgDrivingfrontClose;

  /**
   * Its id img_idCard_back has a capital C and is matched case-sensitively; its companion is
   * img_idback_close.
   */
  @NonNull
  public final ImageView imgIdCardBack;

  @NonNull
  public final ImageView imgIdCardFront;

  @NonNull
  public final ImageView imgIdbackClose;

  @NonNull
  public final ImageView imgIdfrontClose;

  @NonNull
  public final ImageView imgPassport;

  @NonNull
  public final ImageView imgPassportClose;

  /**
   * Its id is img_signle, while its companion imgSingleClose comes from img_single_close; both
   * spellings must exist exactly in the layout.
   */
  @NonNull
  public final ImageView imgSignle;

  @NonNull
  public final ImageView imgSingleClose;

  /**
   * The only iv field with no Group of the same name. It is looked up first among the iv_ ids
   * because iv_back sorts before iv_booklet.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Start of the thirteen iv_ fields that mirror the Group names; each is a separate required
   * lookup.
   */
  @NonNull
  public final ImageView ivBooklet;

  @NonNull
  public final ImageView ivBookletDoubleBack;

  @NonNull
  public final ImageView ivBookletDoubleFront;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivDoublecardBack;

  @NonNull
  public final ImageView ivDoublecardFront;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final ImageView ivDrivingDoubleBack;

  @NonNull
  public final ImageView ivDrivingDoubleFront;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivPassport;

  @NonNull
  public final ImageView ivSingle;

  /**
   * license_card_view sorts right after the iv_ ids, so it is looked up once all image views are
   * found.
   */
  @NonNull
  public final FrameLayout licenseCardView;

  /**
   * Required like the rest: if load_splash_ad is absent, binding fails even though the 84 lookups
   * before it succeeded.
   */
  @NonNull
  public final FrameLayout loadSplashAd;

  /**
   * The loading views are three FrameLayouts (loadingFirst, loadingMask, loadingSecond) and three
   * ImageViews (loadingFirstImage, loadingImage, loadingSecondImage), looked up in interleaved id
   * order.
   */
  @NonNull
  public final FrameLayout loadingFirst;

  @NonNull
  public final ImageView loadingFirstImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout loadingMask;

  @NonNull
  public final FrameLayout loadingSecond;

  @NonNull
  public final ImageView loadingSecondImage;

  /**
   * Looked up just before result_layout; the two are separate FrameLayouts under different ids.
   */
  @NonNull
  public final FrameLayout resultCardView;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final FrameLayout secondCardView;

  @NonNull
  public final FrameLayout singleCardView;

  /**
   * Has no id of its own: bind sets it to the DashTextView found under title_view, so the layout
   * needs no view with id title and this field never refers to a different object than titleView.
   */
  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout nested under the ConstraintLayout root; the view found by title_bar must be
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The module's DashTextView, written with its full package. bind also stores it in the TextView
   * field title, so the class must extend TextView.
   */
  @NonNull
  public final com.elvivan.implement_module_scanner.widget.DashTextView titleView;

  /**
   * The four to* ids are camel-case (toFilter, toImage, toPdf, toWrod) and sort after title_view,
   * so they are the last four lookups. The field names repeat the id spellings exactly.
   */
  @NonNull
  public final TextView toFilter;

  @NonNull
  public final TextView toImage;

  @NonNull
  public final TextView toPdf;

  @NonNull
  public final TextView toWrod;

  /**
   * Takes the root plus one argument per public field, in declaration order, and only stores them.
   * title and titleView arrive as the same object, and callers cannot reach this constructor
   * except through bind.
   */
  private ActivityLicenseResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actName, @NonNull FrameLayout cardContainerType0, @NonNull FrameLayout cardContainerType2, @NonNull FrameLayout cardContainerType4, @NonNull FrameLayout cardContainerType5, @NonNull FrameLayout cardContainerType6, @NonNull FrameLayout cardFirstContainerType1, @NonNull FrameLayout cardFirstContainerType3, @NonNull FrameLayout cardFirstContainerType7, @NonNull FrameLayout cardFirstContainerType8, @NonNull TextView cardFirstTipType1, @NonNull TextView cardFirstTipType3, @NonNull TextView cardFirstTipType7, @NonNull TextView cardFirstTipType8, @NonNull FrameLayout cardSecondContainerType1, @NonNull FrameLayout cardSecondContainerType3, @NonNull FrameLayout cardSecondContainerType7, @NonNull FrameLayout cardSecondContainerType8, @NonNull TextView cardSecondTipType1, @NonNull TextView cardSecondTipType3, @NonNull TextView cardSecondTipType7, @NonNull TextView cardSecondTipType8, @NonNull TextView cardTipType0, @NonNull TextView cardTipType2, @NonNull TextView cardTipType4, @NonNull TextView cardTipType5, @NonNull TextView cardTipType6, @NonNull TextView complite, @NonNull FrameLayout contentLayout, @NonNull FrameLayout firstCardView, @NonNull Group groupBooklet, @NonNull Group groupBookletDoubleBack, @NonNull Group groupBookletDoubleFront, @NonNull Group groupBusiness, @NonNull Group groupDoublecardBack, @NonNull Group groupDoublecardFront, @NonNull Group groupDriver, @NonNull Group groupDrivingDoubleBack, @NonNull Group groupDrivingDoubleFront, @NonNull Group groupIdCardBack, @NonNull Group groupIdCardFront, @NonNull Group groupPassport, @NonNull Group groupSingle, @NonNull ImageView imgBooklet, @NonNull ImageView imgBookletBack, @NonNull ImageView imgBookletClose, @NonNull ImageView imgBookletFront, @NonNull ImageView imgBookletbackClose, @NonNull ImageView imgBookletfrontClose, @NonNull ImageView imgBusiness, @NonNull ImageView imgBusinessClose, @NonNull ImageView imgDoublecardBack, @NonNull ImageView imgDoublecardBackClose, @NonNull ImageView imgDoublecardFront, @NonNull ImageView imgDoublecardFrontClose, @NonNull ImageView imgDriverCard, @NonNull ImageView imgDriverClose, @NonNull ImageView imgDrivingBack, @NonNull ImageView imgDrivingFront, @NonNull ImageView imgDrivingbackClose, @NonNull ImageView imgDrivingfrontClose, @NonNull ImageView imgIdCardBack, @NonNull ImageView imgIdCardFront, @NonNull ImageView imgIdbackClose, @NonNull ImageView imgIdfrontClose, @NonNull ImageView imgPassport, @NonNull ImageView imgPassportClose, @NonNull ImageView imgSignle, @NonNull ImageView imgSingleClose, @NonNull ImageView ivBack, @NonNull ImageView ivBooklet, @NonNull ImageView ivBookletDoubleBack, @NonNull ImageView ivBookletDoubleFront, @NonNull ImageView ivBusiness, @NonNull ImageView ivDoublecardBack, @NonNull ImageView ivDoublecardFront, @NonNull ImageView ivDriver, @NonNull ImageView ivDrivingDoubleBack, @NonNull ImageView ivDrivingDoubleFront, @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFront, @NonNull ImageView ivPassport, @NonNull ImageView ivSingle, @NonNull FrameLayout licenseCardView, @NonNull FrameLayout loadSplashAd, @NonNull FrameLayout loadingFirst, @NonNull ImageView loadingFirstImage, @NonNull ImageView loadingImage, @NonNull FrameLayout loadingMask, @NonNull FrameLayout loadingSecond, @NonNull ImageView loadingSecondImage, @NonNull FrameLayout resultCardView, @NonNull FrameLayout resultLayout, @NonNull FrameLayout secondCardView, @NonNull FrameLayout singleCardView, @NonNull TextView title, @NonNull ConstraintLayout titleBar, @NonNull com.elvivan.implement_module_scanner.widget.DashTextView titleView, @NonNull TextView toFilter, @NonNull TextView toImage, @NonNull TextView toPdf, @NonNull TextView toWrod) {
    this.rootView = rootView;
    this.actName = actName;
    this.cardContainerType0 = cardContainerType0;
    this.cardContainerType2 = cardContainerType2;
    this.cardContainerType4 = cardContainerType4;
    this.cardContainerType5 = cardContainerType5;
    this.cardContainerType6 = cardContainerType6;
    this.cardFirstContainerType1 = cardFirstContainerType1;
    this.cardFirstContainerType3 = cardFirstContainerType3;
    this.cardFirstContainerType7 = cardFirstContainerType7;
    this.cardFirstContainerType8 = cardFirstContainerType8;
    this.cardFirstTipType1 = cardFirstTipType1;
    this.cardFirstTipType3 = cardFirstTipType3;
    this.cardFirstTipType7 = cardFirstTipType7;
    this.cardFirstTipType8 = cardFirstTipType8;
    this.cardSecondContainerType1 = cardSecondContainerType1;
    this.cardSecondContainerType3 = cardSecondContainerType3;
    this.cardSecondContainerType7 = cardSecondContainerType7;
    this.cardSecondContainerType8 = cardSecondContainerType8;
    this.cardSecondTipType1 = cardSecondTipType1;
    this.cardSecondTipType3 = cardSecondTipType3;
    this.cardSecondTipType7 = cardSecondTipType7;
    this.cardSecondTipType8 = cardSecondTipType8;
    this.cardTipType0 = cardTipType0;
    this.cardTipType2 = cardTipType2;
    this.cardTipType4 = cardTipType4;
    this.cardTipType5 = cardTipType5;
    this.cardTipType6 = cardTipType6;
    this.complite = complite;
    this.contentLayout = contentLayout;
    this.firstCardView = firstCardView;
    this.groupBooklet = groupBooklet;
    this.groupBookletDoubleBack = groupBookletDoubleBack;
    this.groupBookletDoubleFront = groupBookletDoubleFront;
    this.groupBusiness = groupBusiness;
    this.groupDoublecardBack = groupDoublecardBack;
    this.groupDoublecardFront = groupDoublecardFront;
    this.groupDriver = groupDriver;
    this.groupDrivingDoubleBack = groupDrivingDoubleBack;
    this.groupDrivingDoubleFront = groupDrivingDoubleFront;
    this.groupIdCardBack = groupIdCardBack;
    this.groupIdCardFront = groupIdCardFront;
    this.groupPassport = groupPassport;
    this.groupSingle = groupSingle;
    this.imgBooklet = imgBooklet;
    this.imgBookletBack = imgBookletBack;
    this.imgBookletClose = imgBookletClose;
    this.imgBookletFront = imgBookletFront;
    this.imgBookletbackClose = imgBookletbackClose;
    this.imgBookletfrontClose = imgBookletfrontClose;
    this.imgBusiness = imgBusiness;
    this.imgBusinessClose = imgBusinessClose;
    this.imgDoublecardBack = imgDoublecardBack;
    this.imgDoublecardBackClose = imgDoublecardBackClose;
    this.imgDoublecardFront = imgDoublecardFront;
    this.imgDoublecardFrontClose = imgDoublecardFrontClose;
    this.imgDriverCard = imgDriverCard;
    this.imgDriverClose = imgDriverClose;
    this.imgDrivingBack = imgDrivingBack;
    this.imgDrivingFront = imgDrivingFront;
    this.imgDrivingbackClose = imgDrivingbackClose;
    this.imgDrivingfrontClose = imgDrivingfrontClose;
    this.imgIdCardBack = imgIdCardBack;
    this.imgIdCardFront = imgIdCardFront;
    this.imgIdbackClose = imgIdbackClose;
    this.imgIdfrontClose = imgIdfrontClose;
    this.imgPassport = imgPassport;
    this.imgPassportClose = imgPassportClose;
    this.imgSignle = imgSignle;
    this.imgSingleClose = imgSingleClose;
    this.ivBack = ivBack;
    this.ivBooklet = ivBooklet;
    this.ivBookletDoubleBack = ivBookletDoubleBack;
    this.ivBookletDoubleFront = ivBookletDoubleFront;
    this.ivBusiness = ivBusiness;
    this.ivDoublecardBack = ivDoublecardBack;
    this.ivDoublecardFront = ivDoublecardFront;
    this.ivDriver = ivDriver;
    this.ivDrivingDoubleBack = ivDrivingDoubleBack;
    this.ivDrivingDoubleFront = ivDrivingDoubleFront;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivPassport = ivPassport;
    this.ivSingle = ivSingle;
    this.licenseCardView = licenseCardView;
    this.loadSplashAd = loadSplashAd;
    this.loadingFirst = loadingFirst;
    this.loadingFirstImage = loadingFirstImage;
    this.loadingImage = loadingImage;
    this.loadingMask = loadingMask;
    this.loadingSecond = loadingSecond;
    this.loadingSecondImage = loadingSecondImage;
    this.resultCardView = resultCardView;
    this.resultLayout = resultLayout;
    this.secondCardView = secondCardView;
    this.singleCardView = singleCardView;
    this.title = title;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.toFilter = toFilter;
    this.toImage = toImage;
    this.toPdf = toPdf;
    this.toWrod = toWrod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root belongs to no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static ActivityLicenseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own ConstraintLayout rather than
    // the parent, which bind needs for its lookups and its final cast; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_license_result, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ascending character order of the id names: uppercase letters sort before the
    // underscore, and the underscore before lowercase letters. The reported id is the first
    // missing one in that order; a layout lacking both group_passport and iv_back reports
    // group_passport, because group sorts before iv.
    missingId: {
      // A null here means no later id is tried, and id keeps R.id.act_name for the message.
      id = R.id.act_name;
      FrameLayout actName = ViewBindings.findChildViewById(rootView, id);
      if (actName == null) {
        break missingId;
      }

      id = R.id.card_container_type_0;
      FrameLayout cardContainerType0 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerType0 == null) {
        break missingId;
      }

      id = R.id.card_container_type_2;
      FrameLayout cardContainerType2 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerType2 == null) {
        break missingId;
      }

      id = R.id.card_container_type_4;
      FrameLayout cardContainerType4 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerType4 == null) {
        break missingId;
      }

      id = R.id.card_container_type_5;
      FrameLayout cardContainerType5 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerType5 == null) {
        break missingId;
      }

      id = R.id.card_container_type_6;
      FrameLayout cardContainerType6 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerType6 == null) {
        break missingId;
      }

      id = R.id.card_first_container_type_1;
      FrameLayout cardFirstContainerType1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstContainerType1 == null) {
        break missingId;
      }

      id = R.id.card_first_container_type_3;
      FrameLayout cardFirstContainerType3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstContainerType3 == null) {
        break missingId;
      }

      id = R.id.card_first_container_type_7;
      FrameLayout cardFirstContainerType7 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstContainerType7 == null) {
        break missingId;
      }

      id = R.id.card_first_container_type_8;
      FrameLayout cardFirstContainerType8 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstContainerType8 == null) {
        break missingId;
      }

      id = R.id.card_first_tip_type_1;
      TextView cardFirstTipType1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstTipType1 == null) {
        break missingId;
      }

      id = R.id.card_first_tip_type_3;
      TextView cardFirstTipType3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstTipType3 == null) {
        break missingId;
      }

      id = R.id.card_first_tip_type_7;
      TextView cardFirstTipType7 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstTipType7 == null) {
        break missingId;
      }

      id = R.id.card_first_tip_type_8;
      TextView cardFirstTipType8 = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstTipType8 == null) {
        break missingId;
      }

      // The card_second_ lookups begin only after all eight card_first_ ids have been found.
      id = R.id.card_second_container_type_1;
      FrameLayout cardSecondContainerType1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondContainerType1 == null) {
        break missingId;
      }

      id = R.id.card_second_container_type_3;
      FrameLayout cardSecondContainerType3 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondContainerType3 == null) {
        break missingId;
      }

      id = R.id.card_second_container_type_7;
      FrameLayout cardSecondContainerType7 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondContainerType7 == null) {
        break missingId;
      }

      id = R.id.card_second_container_type_8;
      FrameLayout cardSecondContainerType8 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondContainerType8 == null) {
        break missingId;
      }

      id = R.id.card_second_tip_type_1;
      TextView cardSecondTipType1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTipType1 == null) {
        break missingId;
      }

      id = R.id.card_second_tip_type_3;
      TextView cardSecondTipType3 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTipType3 == null) {
        break missingId;
      }

      id = R.id.card_second_tip_type_7;
      TextView cardSecondTipType7 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTipType7 == null) {
        break missingId;
      }

      id = R.id.card_second_tip_type_8;
      TextView cardSecondTipType8 = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTipType8 == null) {
        break missingId;
      }

      id = R.id.card_tip_type_0;
      TextView cardTipType0 = ViewBindings.findChildViewById(rootView, id);
      if (cardTipType0 == null) {
        break missingId;
      }

      id = R.id.card_tip_type_2;
      TextView cardTipType2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTipType2 == null) {
        break missingId;
      }

      id = R.id.card_tip_type_4;
      TextView cardTipType4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTipType4 == null) {
        break missingId;
      }

      id = R.id.card_tip_type_5;
      TextView cardTipType5 = ViewBindings.findChildViewById(rootView, id);
      if (cardTipType5 == null) {
        break missingId;
      }

      id = R.id.card_tip_type_6;
      TextView cardTipType6 = ViewBindings.findChildViewById(rootView, id);
      if (cardTipType6 == null) {
        break missingId;
      }

      // complite is checked between card_tip_type_6 and content_layout, since comp sorts before
      // cont.
      id = R.id.complite;
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_card_view;
      FrameLayout firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      // Group extends View, so findChildViewById returns the Group helper itself like any other
      // child; it neither returns nor checks the views the Group references.
      id = R.id.group_booklet;
      Group groupBooklet = ViewBindings.findChildViewById(rootView, id);
      if (groupBooklet == null) {
        break missingId;
      }

      id = R.id.group_booklet_double_back;
      Group groupBookletDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBookletDoubleBack == null) {
        break missingId;
      }

      id = R.id.group_booklet_double_front;
      Group groupBookletDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (groupBookletDoubleFront == null) {
        break missingId;
      }

      id = R.id.group_business;
      Group groupBusiness = ViewBindings.findChildViewById(rootView, id);
      if (groupBusiness == null) {
        break missingId;
      }

      id = R.id.group_doublecard_back;
      Group groupDoublecardBack = ViewBindings.findChildViewById(rootView, id);
      if (groupDoublecardBack == null) {
        break missingId;
      }

      id = R.id.group_doublecard_front;
      Group groupDoublecardFront = ViewBindings.findChildViewById(rootView, id);
      if (groupDoublecardFront == null) {
        break missingId;
      }

      id = R.id.group_driver;
      Group groupDriver = ViewBindings.findChildViewById(rootView, id);
      if (groupDriver == null) {
        break missingId;
      }

      id = R.id.group_driving_double_back;
      Group groupDrivingDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (groupDrivingDoubleBack == null) {
        break missingId;
      }

      id = R.id.group_driving_double_front;
      Group groupDrivingDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (groupDrivingDoubleFront == null) {
        break missingId;
      }

      id = R.id.group_id_card_back;
      Group groupIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (groupIdCardBack == null) {
        break missingId;
      }

      id = R.id.group_id_card_front;
      Group groupIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (groupIdCardFront == null) {
        break missingId;
      }

      id = R.id.group_passport;
      Group groupPassport = ViewBindings.findChildViewById(rootView, id);
      if (groupPassport == null) {
        break missingId;
      }

      id = R.id.group_single;
      Group groupSingle = ViewBindings.findChildViewById(rootView, id);
      if (groupSingle == null) {
        break missingId;
      }

      // The img_ lookups start here; img_ sorts before iv_, so all 26 img views are checked before
      // any iv_ view.
      id = R.id.img_booklet;
      ImageView imgBooklet = ViewBindings.findChildViewById(rootView, id);
      if (imgBooklet == null) {
        break missingId;
      }

      id = R.id.img_booklet_back;
      ImageView imgBookletBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletBack == null) {
        break missingId;
      }

      id = R.id.img_booklet_close;
      ImageView imgBookletClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletClose == null) {
        break missingId;
      }

      id = R.id.img_booklet_front;
      ImageView imgBookletFront = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletFront == null) {
        break missingId;
      }

      id = R.id.img_bookletback_close;
      ImageView imgBookletbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletbackClose == null) {
        break missingId;
      }

      id = R.id.img_bookletfront_close;
      ImageView imgBookletfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletfrontClose == null) {
        break missingId;
      }

      id = R.id.img_business;
      ImageView imgBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgBusiness == null) {
        break missingId;
      }

      id = R.id.img_business_close;
      ImageView imgBusinessClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessClose == null) {
        break missingId;
      }

      id = R.id.img_doublecard_back;
      ImageView imgDoublecardBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardBack == null) {
        break missingId;
      }

      id = R.id.img_doublecard_back_close;
      ImageView imgDoublecardBackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardBackClose == null) {
        break missingId;
      }

      id = R.id.img_doublecard_front;
      ImageView imgDoublecardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardFront == null) {
        break missingId;
      }

      id = R.id.img_doublecard_front_close;
      ImageView imgDoublecardFrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardFrontClose == null) {
        break missingId;
      }

      id = R.id.img_driver_card;
      ImageView imgDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverCard == null) {
        break missingId;
      }

      id = R.id.img_driver_close;
      ImageView imgDriverClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverClose == null) {
        break missingId;
      }

      id = R.id.img_driving_back;
      ImageView imgDrivingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingBack == null) {
        break missingId;
      }

      id = R.id.img_driving_front;
      ImageView imgDrivingFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingFront == null) {
        break missingId;
      }

      id = R.id.img_drivingback_close;
      ImageView imgDrivingbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingbackClose == null) {
        break missingId;
      }

      id = R.id.img_drivingfront_close;
      ImageView imgDrivingfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingfrontClose == null) {
        break missingId;
      }

      // Case matters here: img_idCard_back sorts before img_idback_close because uppercase C
      // precedes lowercase b.
      id = R.id.img_idCard_back;
      ImageView imgIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCardBack == null) {
        break missingId;
      }

      id = R.id.img_idCard_front;
      ImageView imgIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCardFront == null) {
        break missingId;
      }

      id = R.id.img_idback_close;
      ImageView imgIdbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgIdbackClose == null) {
        break missingId;
      }

      id = R.id.img_idfront_close;
      ImageView imgIdfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgIdfrontClose == null) {
        break missingId;
      }

      id = R.id.img_passport;
      ImageView imgPassport = ViewBindings.findChildViewById(rootView, id);
      if (imgPassport == null) {
        break missingId;
      }

      id = R.id.img_passport_close;
      ImageView imgPassportClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPassportClose == null) {
        break missingId;
      }

      id = R.id.img_signle;
      ImageView imgSignle = ViewBindings.findChildViewById(rootView, id);
      if (imgSignle == null) {
        break missingId;
      }

      id = R.id.img_single_close;
      ImageView imgSingleClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleClose == null) {
        break missingId;
      }

      // iv_back is the first of the 14 iv_ lookups.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_booklet;
      ImageView ivBooklet = ViewBindings.findChildViewById(rootView, id);
      if (ivBooklet == null) {
        break missingId;
      }

      id = R.id.iv_booklet_double_back;
      ImageView ivBookletDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBookletDoubleBack == null) {
        break missingId;
      }

      id = R.id.iv_booklet_double_front;
      ImageView ivBookletDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (ivBookletDoubleFront == null) {
        break missingId;
      }

      id = R.id.iv_business;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.iv_doublecard_back;
      ImageView ivDoublecardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDoublecardBack == null) {
        break missingId;
      }

      id = R.id.iv_doublecard_front;
      ImageView ivDoublecardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDoublecardFront == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      ImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_driving_double_back;
      ImageView ivDrivingDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingDoubleBack == null) {
        break missingId;
      }

      id = R.id.iv_driving_double_front;
      ImageView ivDrivingDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingDoubleFront == null) {
        break missingId;
      }

      id = R.id.iv_id_card_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.iv_passport;
      ImageView ivPassport = ViewBindings.findChildViewById(rootView, id);
      if (ivPassport == null) {
        break missingId;
      }

      id = R.id.iv_single;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.license_card_view;
      FrameLayout licenseCardView = ViewBindings.findChildViewById(rootView, id);
      if (licenseCardView == null) {
        break missingId;
      }

      // load_splash_ad sorts before loading_first because the underscore precedes the letter i.
      id = R.id.load_splash_ad;
      FrameLayout loadSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (loadSplashAd == null) {
        break missingId;
      }

      id = R.id.loading_first;
      FrameLayout loadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingFirst == null) {
        break missingId;
      }

      id = R.id.loading_first_image;
      ImageView loadingFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingFirstImage == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      FrameLayout loadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.loading_second;
      FrameLayout loadingSecond = ViewBindings.findChildViewById(rootView, id);
      if (loadingSecond == null) {
        break missingId;
      }

      id = R.id.loading_second_image;
      ImageView loadingSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingSecondImage == null) {
        break missingId;
      }

      // result_card_view and result_layout are checked back to back, before second_card_view and
      // single_card_view.
      id = R.id.result_card_view;
      FrameLayout resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.second_card_view;
      FrameLayout secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.single_card_view;
      FrameLayout singleCardView = ViewBindings.findChildViewById(rootView, id);
      if (singleCardView == null) {
        break missingId;
      }

      // title_bar sorts before title_view; both are checked before the alias title is set.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to DashTextView at this assignment, so a
      // plain TextView with this id throws ClassCastException here instead of breaking out with
      // the missing-view message.
      id = R.id.title_view;
      com.elvivan.implement_module_scanner.widget.DashTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // the title shown is the title read: one view
      TextView title = titleView;

      // toFilter follows title_view because to sorts after title, o coming after i.
      id = R.id.toFilter;
      TextView toFilter = ViewBindings.findChildViewById(rootView, id);
      if (toFilter == null) {
        break missingId;
      }

      id = R.id.toImage;
      TextView toImage = ViewBindings.findChildViewById(rootView, id);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.toPdf;
      TextView toPdf = ViewBindings.findChildViewById(rootView, id);
      if (toPdf == null) {
        break missingId;
      }

      id = R.id.toWrod;
      TextView toWrod = ViewBindings.findChildViewById(rootView, id);
      if (toWrod == null) {
        break missingId;
      }

      // Reached only after all 101 lookups have returned views; the cast of rootView to
      // ConstraintLayout happens here, last.
      return new ActivityLicenseResultBinding((ConstraintLayout) rootView, actName, cardContainerType0, cardContainerType2, cardContainerType4, cardContainerType5, cardContainerType6, cardFirstContainerType1, cardFirstContainerType3, cardFirstContainerType7, cardFirstContainerType8, cardFirstTipType1, cardFirstTipType3, cardFirstTipType7, cardFirstTipType8, cardSecondContainerType1, cardSecondContainerType3, cardSecondContainerType7, cardSecondContainerType8, cardSecondTipType1, cardSecondTipType3, cardSecondTipType7, cardSecondTipType8, cardTipType0, cardTipType2, cardTipType4, cardTipType5, cardTipType6, complite, contentLayout, firstCardView, groupBooklet, groupBookletDoubleBack, groupBookletDoubleFront, groupBusiness, groupDoublecardBack, groupDoublecardFront, groupDriver, groupDrivingDoubleBack, groupDrivingDoubleFront, groupIdCardBack, groupIdCardFront, groupPassport, groupSingle, imgBooklet, imgBookletBack, imgBookletClose, imgBookletFront, imgBookletbackClose, imgBookletfrontClose, imgBusiness, imgBusinessClose, imgDoublecardBack, imgDoublecardBackClose, imgDoublecardFront, imgDoublecardFrontClose, imgDriverCard, imgDriverClose, imgDrivingBack, imgDrivingFront, imgDrivingbackClose, imgDrivingfrontClose, imgIdCardBack, imgIdCardFront, imgIdbackClose, imgIdfrontClose, imgPassport, imgPassportClose, imgSignle, imgSingleClose, ivBack, ivBooklet, ivBookletDoubleBack, ivBookletDoubleFront, ivBusiness, ivDoublecardBack, ivDoublecardFront, ivDriver, ivDrivingDoubleBack, ivDrivingDoubleFront, ivIdCardBack, ivIdCardFront, ivPassport, ivSingle, licenseCardView, loadSplashAd, loadingFirst, loadingFirstImage, loadingImage, loadingMask, loadingSecond, loadingSecondImage, resultCardView, resultLayout, secondCardView, singleCardView, title, titleBar, titleView, toFilter, toImage, toPdf, toWrod);
    }
    // id holds the last id assigned before the break. If the toPdf lookup failed, for example,
    // getResourceName gives a name ending in id/toPdf for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
