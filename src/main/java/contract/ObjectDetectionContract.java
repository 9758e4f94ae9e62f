package contract;

/** The counting screen's name for {@link CountContract} (its View is CountContract.View). */
public interface ObjectDetectionContract extends CountContract {
}
