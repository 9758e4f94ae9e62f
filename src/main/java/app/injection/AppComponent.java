package app.injection;

import app.injectors.AnchorDependency;
import app.injectors.AuroraDependency;
import app.injectors.BeaconDependency;
import app.injectors.BoulderDependency;
import app.injectors.BridgeDependency;
import app.injectors.CanopyDependency;
import app.injectors.CascadeDependency;
import app.injectors.ChangeFromWxFragmentEntryPoint;
import app.injectors.CinderDependency;
import app.injectors.CompassDependency;
import app.injectors.CopyMoveActivityInjector;
import app.injectors.CopyMoveNewActivityInjector;
import app.injectors.CountCropActivityInjector;
import app.injectors.CountEditActivityEntryPoint;
import app.injectors.CountFalseMakePreviewActivityInjector;
import app.injectors.CountFalseMakeResultActivityEntryPoint;
import app.injectors.CoveDependency;
import app.injectors.CrestDependency;
import app.injectors.CSContactServiceActivityEntryPoint;
import app.injectors.CSExperienceVipActivityInjector;
import app.injectors.CSLoginActivityInjector;
import app.injectors.CSPermissionActivityEntryPoint;
import app.injectors.CSPreviewActivityInjector;
import app.injectors.CSRingBusinessActivityInjector;
import app.injectors.CSRingLoginActivityInjector;
import app.injectors.CSRingNewLoginSendCodeActivityEntryPoint;
import app.injectors.CSRingSubscribeActivityInjector;
import app.injectors.CSSenceListFragmentInjector;
import app.injectors.CSSenceTabSubFragmentInjector;
import app.injectors.CSSetCallShowPayActivityInjector;
import app.injectors.CSSetCallShowVIPRemindActivityEntryPoint;
import app.injectors.CSSplashVipCenterActivityInjector;
import app.injectors.CSVIPCenterExActivityInjector;
import app.injectors.CSVipCenterFragmentInjector;
import app.injectors.CSVipH5ActivityInjector;
import app.injectors.DocumentDetailActivityInjector;
import app.injectors.DocumentFolderActivityInjector;
import app.injectors.DocumentFragmentInjector;
import app.injectors.DocumentInnerActivityInjector;
import app.injectors.DocumentMyImportActivityEntryPoint;
import app.injectors.DocumentResultsActivityInjector;
import app.injectors.DocumentSearchActivityInjector;
import app.injectors.DocumentSearchNewActivityInjector;
import app.injectors.DocumentSelectActivityInjector;
import app.injectors.DocumentSelectNewActivityInjector;
import app.injectors.DocumentSingleDetailActivityInjector;
import app.injectors.DuneDependency;
import app.injectors.EmberDependency;
import app.injectors.EstuaryDependency;
import app.injectors.ExtraInjectorWaitConfirmFacton;
import app.injectors.FalconDependency;
import app.injectors.FilingInfoActivityInjector;
import app.injectors.FjordDependency;
import app.injectors.FoldMergeRangeActivityInjector;
import app.injectors.FragmentComponentBuilderEntryPointInjector;
import app.injectors.GlacierDependency;
import app.injectors.GroveDependency;
import app.injectors.GuidePageFragmentInjector;
import app.injectors.HarborDependency;
import app.injectors.HeronDependency;
import app.injectors.HomeFragmentInjector;
import app.injectors.HorizonDependency;
import app.injectors.IdentDetailActivityInjector;
import app.injectors.IdentifyDetailActivityEntryPoint;
import app.injectors.IdentifyResultActivityInjector;
import app.injectors.IdentifySelectFragmentInjector;
import app.injectors.IdentResultActivityInjector;
import app.injectors.IslandDependency;
import app.injectors.JuniperDependency;
import app.injectors.KestrelDependency;
import app.injectors.LagoonDependency;
import app.injectors.LanternDependency;
import app.injectors.LoginActivityInjector;
import app.injectors.MarshDependency;
import app.injectors.MeadowDependency;
import app.injectors.MesaDependency;
import app.injectors.MusicRingActivityInjector;
import app.injectors.NimbusDependency;
import app.injectors.OasisDependency;
import app.injectors.OcrNewResultActivityInjector;
import app.injectors.OcrRealEditFragmentInjector;
import app.injectors.OcrRealPaghCopyFragmentInjector;
import app.injectors.OcrRealTextCopyFragmentInjector;
import app.injectors.OrchardDependency;
import app.injectors.PebbleDependency;
import app.injectors.PicEditMutipleNewActivityInjector;
import app.injectors.PicEditorResultActivityInjector;
import app.injectors.PicEditSingleActivityInjector;
import app.injectors.PicPreViewActivityInjector;
import app.injectors.PicsCropActivityInjector;
import app.injectors.PlateauDependency;
import app.injectors.PrairieDependency;
import app.injectors.PreviewADFragmentInjector;
import app.injectors.QuarryDependency;
import app.injectors.ReloadingSpecialListActivityInjector;
import app.injectors.RetainPopActivityInjector;
import app.injectors.RidgeDependency;
import app.injectors.ScanGuideActivityEntryPoint;
import app.injectors.ScannerHotActivityEntryPoint;
import app.injectors.ScannerSplashActivityInjector;
import app.injectors.SenceTabFragment1Injector;
import app.injectors.SenceTabFragment2Injector;
import app.injectors.SetWallPagerVIPRemindActivityInjector;
import app.injectors.SimpleCameraExActivityInjector;
import app.injectors.SingleVipCenterActivityEntryPoint;
import app.injectors.SubscribeManagerActivityInjector;
import app.injectors.SummitDependency;
import app.injectors.ThicketDependency;
import app.injectors.ToolsLinkToTextActivityEntryPoint;
import app.injectors.ToolsLinkToTextShowActivityInjector;
import app.injectors.ToolsRemoveLogoActivityInjector;
import app.injectors.TundraDependency;
import app.injectors.ValleyDependency;
import app.injectors.ViewComponentBuilderEntryPointInjector;
import app.injectors.ViewModelFactoryModuleInjector;
import app.injectors.VipCenterActivityInjector;
import app.injectors.WebViewCountActivityInjector;
import app.injectors.WillowDependency;
import app.injectors.ZephyrDependency;
import tree.PreviewMergedComponent;

/**
 * Lists the generated dependencies aggregated into the application's component tree.
 */
@PreviewMergedComponent(
        rootDeps = roots.ApplicationRoot.class,
        aggregatedDeps = {
                AnchorDependency.class,
                GuidePageFragmentInjector.class,
                ReloadingSpecialListActivityInjector.class,
                SimpleCameraExActivityInjector.class,
                BeaconDependency.class,
                BridgeDependency.class,
                PreviewADFragmentInjector.class,
                CSPreviewActivityInjector.class,
                OcrRealEditFragmentInjector.class,
                CSVIPCenterExActivityInjector.class,
                CSRingSubscribeActivityInjector.class,
                CanopyDependency.class,
                CountFalseMakePreviewActivityInjector.class,
                HomeFragmentInjector.class,
                CountCropActivityInjector.class,
                ToolsLinkToTextShowActivityInjector.class,
                CSContactServiceActivityEntryPoint.class,
                SingleVipCenterActivityEntryPoint.class,
                CSRingBusinessActivityInjector.class,
                IdentifyResultActivityInjector.class,
                DocumentSingleDetailActivityInjector.class,
                ScannerHotActivityEntryPoint.class,
                FoldMergeRangeActivityInjector.class,
                ScannerSplashActivityInjector.class,
                SetWallPagerVIPRemindActivityInjector.class,
                PicPreViewActivityInjector.class,
                IdentifyDetailActivityEntryPoint.class,
                CSVipH5ActivityInjector.class,
                WebViewCountActivityInjector.class,
                CSExperienceVipActivityInjector.class,
                CSSplashVipCenterActivityInjector.class,
                DocumentSelectNewActivityInjector.class,
                CSRingLoginActivityInjector.class,
                PicEditSingleActivityInjector.class,
                DocumentResultsActivityInjector.class,
                CSSenceTabSubFragmentInjector.class,
                DocumentSearchActivityInjector.class,
                SenceTabFragment2Injector.class,
                DocumentSearchNewActivityInjector.class,
                CountFalseMakeResultActivityEntryPoint.class,
                VipCenterActivityInjector.class,
                IdentifySelectFragmentInjector.class,
                RetainPopActivityInjector.class,
                DocumentSelectActivityInjector.class,
                FilingInfoActivityInjector.class,
                CSRingNewLoginSendCodeActivityEntryPoint.class,
                CopyMoveActivityInjector.class,
                MusicRingActivityInjector.class,
                CopyMoveNewActivityInjector.class,
                DocumentFolderActivityInjector.class,
                ToolsLinkToTextActivityEntryPoint.class,
                DocumentDetailActivityInjector.class,
                CSSenceListFragmentInjector.class,
                DocumentFragmentInjector.class,
                CSVipCenterFragmentInjector.class,
                ScanGuideActivityEntryPoint.class,
                LoginActivityInjector.class,
                DocumentInnerActivityInjector.class,
                OcrNewResultActivityInjector.class,
                CSSetCallShowPayActivityInjector.class,
                CSLoginActivityInjector.class,
                CountEditActivityEntryPoint.class,
                ToolsRemoveLogoActivityInjector.class,
                SenceTabFragment1Injector.class,
                PicEditorResultActivityInjector.class,
                OcrRealPaghCopyFragmentInjector.class,
                SubscribeManagerActivityInjector.class,
                CSSetCallShowVIPRemindActivityEntryPoint.class,
                IdentDetailActivityInjector.class,
                DocumentMyImportActivityEntryPoint.class,
                PicsCropActivityInjector.class,
                PicEditMutipleNewActivityInjector.class,
                IdentResultActivityInjector.class,
                ChangeFromWxFragmentEntryPoint.class,
                OcrRealTextCopyFragmentInjector.class,
                ViewComponentBuilderEntryPointInjector.class,
                FragmentComponentBuilderEntryPointInjector.class,
                CSPermissionActivityEntryPoint.class,
                CascadeDependency.class,
                CompassDependency.class,
                CrestDependency.class,
                CoveDependency.class,
                EmberDependency.class,
                FalconDependency.class,
                FjordDependency.class,
                GlacierDependency.class,
                HarborDependency.class,
                HorizonDependency.class,
                IslandDependency.class,
                JuniperDependency.class,
                KestrelDependency.class,
                LanternDependency.class,
                MeadowDependency.class,
                MesaDependency.class,
                NimbusDependency.class,
                OrchardDependency.class,
                PebbleDependency.class,
                PrairieDependency.class,
                QuarryDependency.class,
                RidgeDependency.class,
                SummitDependency.class,
                ThicketDependency.class,
                TundraDependency.class,
                ValleyDependency.class,
                WillowDependency.class,
                ExtraInjectorWaitConfirmFacton.class,
                ZephyrDependency.class,
                AuroraDependency.class,
                BoulderDependency.class,
                CinderDependency.class,
                DuneDependency.class,
                ViewModelFactoryModuleInjector.class,
                EstuaryDependency.class,
                GroveDependency.class,
                HeronDependency.class,
                LagoonDependency.class,
                MarshDependency.class,
                OasisDependency.class,
                PlateauDependency.class,
        },
        defineComponentDeps = {
                definitions.AtlasDefinition.class,
                definitions.BastionDefinition.class,
                definitions.VaultDefinition.class,
                definitions.CitadelDefinition.class,
                definitions.LighthouseDefinition.class,
                definitions.FortressDefinition.class,
                definitions.SpireDefinition.class,
                definitions.GarrisonDefinition.class,
                definitions.PillarDefinition.class,
                definitions.KeystoneDefinition.class,
                definitions.TowerDefinition.class,
                definitions.DynamoDefinition.class,
                definitions.MonolithDefinition.class,
                definitions.WatchtowerDefinition.class,
                definitions.RampartDefinition.class,
        })
public final class AppComponent {}
