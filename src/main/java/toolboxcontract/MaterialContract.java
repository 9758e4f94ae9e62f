package toolboxcontract;

/** The tool box screen's name for {@link contract.MaterialContract}. */
public interface MaterialContract extends contract.MaterialContract {
}
