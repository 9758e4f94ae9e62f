package contract;

/** The template list screen's name for {@link TemplateContract} (its View is TemplateContract.View). */
public interface CountModelListContract extends TemplateContract {
}
