package draneRa;

import J6FFURddaUBLvMO6Ih15.braleNor_2;

import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;

/**
 * Bound to CountEditActivity through topLevelClass; the one method takes that activity instance.
 */
@braleNor_2(
        topLevelClass = CountEditActivity.class
)
@W42hJ8ZMW4of2e486Z2e.mOdrWd6hM5rFnrm4hZRr
@ZIR86OZ566OoUe4n64aT.mOdrWd6hM5rFnrm4hZRr(mOtfLFBIJrZ21BIJFTZ8.braleNor_2.class)
public interface CountEditActivityInjector {
    void injectCountEditActivity(CountEditActivity activity);
}
