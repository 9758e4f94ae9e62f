package draneRa;

import J6FFURddaUBLvMO6Ih15.braleNor_2;

import com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity;

/**
 * topLevelClass ties this interface to CountResultActivity; its single method receives that
 * activity.
 */
@braleNor_2(
        topLevelClass = CountResultActivity.class
)
@W42hJ8ZMW4of2e486Z2e.mOdrWd6hM5rFnrm4hZRr
@ZIR86OZ566OoUe4n64aT.mOdrWd6hM5rFnrm4hZRr(mOtfLFBIJrZ21BIJFTZ8.braleNor_2.class)
public interface CountResultActivityInjector {
    void injectCountResultActivity(CountResultActivity activity);
}
