package contract;

/** The select screen's name for {@link DocumentContract} (its View is DocumentContract.View). */
public interface DocumentSelectContract extends DocumentContract {
}
