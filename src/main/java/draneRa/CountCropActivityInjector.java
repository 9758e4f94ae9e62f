package draneRa;

import J6FFURddaUBLvMO6Ih15.braleNor_2;

import com.elvivan.implement_module_scanner.ui.function.count.CountCropActivity;

/**
 * topLevelClass links this interface to CountCropActivity, which its only method receives.
 */
@braleNor_2(
        topLevelClass = CountCropActivity.class
)
@W42hJ8ZMW4of2e486Z2e.mOdrWd6hM5rFnrm4hZRr
@ZIR86OZ566OoUe4n64aT.mOdrWd6hM5rFnrm4hZRr(mOtfLFBIJrZ21BIJFTZ8.braleNor_2.class)
public interface CountCropActivityInjector {
    void injectCountCropActivity(CountCropActivity activity);
}
