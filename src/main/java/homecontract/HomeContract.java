package homecontract;

/** The home presenter's name for {@link contract.HomeContract} (its View is contract.HomeContract.View). */
public interface HomeContract extends contract.HomeContract {
}
