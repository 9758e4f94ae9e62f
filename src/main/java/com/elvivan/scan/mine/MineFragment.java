/*
 * Runs the "mine" page: the user's profile and membership, a five-cell grid of member perks, and
 * rows that open other screens by route path. Member info is requested from MinePresenter and
 * displayed by showUserInfo, which also saves it through AppPrefs. Every registered click goes
 * through onClick, which wraps the real dispatch in the AdGate around-advice, so handleViewClick
 * runs only when that aspect proceeds. Login uses one-click login when it is available and the
 * login screen otherwise. Quitting login or an expired session clears stored user info and logs in
 * as a tourist, while logoff asks the presenter to cancel the account.
 */
package com.elvivan.scan.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.pack_mine.adapter.MineEquityListViewAdapter;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.LoginHelper;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentMineBinding;
import com.elvivan.scan.mine.presenter.MinePresenter;
import com.rxjava.rxlife.RxLife;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.NetPreferences;
import me.charity.core.net.RxHttpInit;

import minecontract.MineContract;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

@Route(path = "/app/mine/MineFragment")
@AndroidEntryPoint
public class MineFragment extends BaseHiltMvpFragment<FragmentMineBinding, MineContract.View, MinePresenter>
        implements MineContract.View {
    /**
     * Static description of the onClick join point, built once in the static initializer and
     * reused for every click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private static Annotation onClickAnnotation;
    /**
     * Perk grid adapter, created and filled in initViews.
     */
    private MineEquityListViewAdapter equityAdapter;

    static {
        initJoinPoints();
    }

    // AspectJ 织入 onClick 所需的连接点
    private static void initJoinPoints() {
        // Describes onClick's signature, with one View parameter named v and a void return, so the
        // aspect sees a method-execution join point.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elvivan.scan.mine.MineFragment", "android.view.View", "v", "",
                        "void"), 94);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // Asks the presenter for member info each time the status bar is set up.
        mPresenter.fetchMemberInfo();
    }
    private void onLoginClick() {
        // One-click login first shows a waiting indicator; every result branch below hides it, but
        // among auth-page events only code 2 does.
        if(LoginHelper.canOneClickLogin()){//一键登录
            showWarning("请稍后");
            LoginHelper.startOneClickLogin(requireContext(), false,new LoginHelper.OneClickLoginCallback() {
                @Override
                public void onAuthPageEvent(int code, @Nullable String errMsg) {
                    if(code==2){
                        hideLoading();
                    }
                }
                @Override
                public void onLoginResult(int code, @Nullable String anyMsg) {
                    // Like the final else branch, -1 hides the loading indicator and opens
                    // LoginActivity.
                    if(code==-1){
                        hideLoading();
                        startActivity("/app/entrance/LoginActivity");
                    }else if(code==6000){
                        LogUtils.e("极光认证token：");
                        hideLoading();
                        JVerificationInterface.dismissLoginAuthActivity();//关闭页面
                        mPresenter.oneClickLogin(anyMsg);
                    }else if(code==6002){//用户点击取消
                        LogUtils.e("用户取消获取loginToken");
                        hideLoading();
                        JVerificationInterface.dismissLoginAuthActivity();//关闭页面
                    }else {
                        hideLoading();
                        startActivity("/app/entrance/LoginActivity");
                    }
                }
            });
        }else{
            // Without one-click support, the login screen opens directly and no waiting indicator
            // is shown.
            startActivity("/app/entrance/LoginActivity");
        }

    }

    /**
     * Carries out a click by view id and runs only when the AdGate advice proceeds through
     * OnClickAroundClosure. open_vip and all_equity open the same VIP centre. The two agreement
     * rows open one screen with type 1 for the user agreement and type 2 for privacy. Ids not
     * listed do nothing.
     */
    static final void handleViewClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_login) {
            fragment.onLoginClick();
        }else if(view.getId() == R.id.open_vip){
            fragment.startActivity("/common/mine/VipCenterActivity");
        }else if(view.getId() == R.id.all_equity){
            fragment.startActivity("/common/mine/VipCenterActivity");
        }else if(view.getId() == R.id.contact_service){
            // Contact service does not open a page here; it asks the presenter for the refund
            // status.
            fragment.mPresenter.fetchRefundStatus();
        }else if(view.getId() == R.id.user_agreement){
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            fragment.startActivity("/app/entrance/AgreementActivity",bundle);
        }else if(view.getId() == R.id.privacy_agreement){
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            fragment.startActivity("/app/entrance/AgreementActivity",bundle);
        }else if(view.getId() == R.id.quit_login){//退出登录
            fragment.showQuitLoginDialog();
        }else if(view.getId() == R.id.logoff){//注销账号
            fragment.showLogoffDialog();
        }else if(view.getId() == R.id.bar_face_collect){
            fragment.startActivity("/common/mine/MyCollectionActivity");
        } else if(view.getId() == R.id.bar_phone_call){
            fragment.startActivity("/common/mine/CallShowManageActivity");
        }else if(view.getId() == R.id.bar_phone_paper){
            fragment.startActivity("/common/mine/WallPagerManageActivity");
        }
    }

    @Override
    @AdGate
    public void onClick(@NonNull View view) {
        // Any Throwable from the aspect, including checked ones, is rethrown unchecked through
        // rethrow, because onClick cannot declare them.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            // The order is fixed: OnClickAroundClosure.run reads index 0 as the fragment, 1 as the
            // view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnClickAroundClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = MineFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            // The aspect receives the annotation and decides whether to proceed into
            // handleViewClick.
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initViews() {
        // Makes this fragment the click listener of each row, so all of their taps reach onClick.
        setOnClickListener(
        getBinding().loginText,
        getBinding().openVip,
        getBinding().allEquity,
        getBinding().logoffBar,
       getBinding().contactServiceBar,
       getBinding().userAgreementBar,
       getBinding().privacyAgreementBar,
       getBinding().quitLoginBar,
       getBinding().faceCollectBar,
       getBinding().phoneCallBar,
       getBinding().phonePaperBar
        );
        equityAdapter = new MineEquityListViewAdapter(requireContext());
        // Five columns, so the five perks fill a single row.
        getBinding().equityRecycler.setLayoutManager(new GridLayoutManager(getAttachActivity(), 5));
        getBinding().equityRecycler.setAdapter(equityAdapter);
        // titles and images are paired by index, and the loop below reads exactly five entries
        // from each.
        String[] titles = {"转Word", "文档管理", "拍图识字", "高清画质", "去广告"};
        int[] images = {com.elvivan.module.common.R.mipmap.ic_common_vip_change_word, com.elvivan.module.common.R.mipmap.ic_common_vip_file_manage, com.elvivan.module.common.R.mipmap.ic_common_vip_reconize_text, com.elvivan.module.common.R.mipmap.ic_common_vip_high_quality, com.elvivan.module.common.R.mipmap.ic_common_vip_clear_ad};// 添加资源图片
        List<CommonItemBean> fuList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            fuList.add(new CommonItemBean(images[i], titles[i]));
        }
        // Every perk cell opens the VIP centre, whatever its position.
        equityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MineFragment.this.startActivity("/common/mine/VipCenterActivity");
            }
        });
        equityAdapter.setList(fuList);
    }

    /**
     * is_tourist == 1 shows loginText and hides quitLoginBar and logoffBar. isMember == 1 picks
     * the member badge and text colour.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        // Saves the received user info before any view is updated.
        AppPrefs.applyUserInfo(true,bean);
        Glide.with(requireActivity()).load(bean.getAvatar()).into(((FragmentMineBinding)getBinding()).userAvatar);
        ((FragmentMineBinding)getBinding()).userName.setText(bean.getUsername());
        ((FragmentMineBinding)getBinding()).userName.setText(bean.getUsername());
        ((FragmentMineBinding)getBinding()).vipText.setText(bean.getIs_partner_text());
        ((FragmentMineBinding)getBinding()).quitLoginBar.setVisibility(bean.getIs_tourist()==1?View.GONE:View.VISIBLE);
        ((FragmentMineBinding)getBinding()).logoffBar.setVisibility(bean.getIs_tourist()==1?View.GONE:View.VISIBLE);

        ((FragmentMineBinding)getBinding()).vipText.setBackgroundResource(bean.getIsMember() == 1? com.elvivan.module.res.R.mipmap.mine_super_member : com.elvivan.module.res.R.mipmap.mine_normal_member);

        ((FragmentMineBinding)getBinding()).vipText.setTextColor(ResourcesCompat.getColor(bean.getIsMember()==1?getResources():getResources(), bean.getIsMember()==1? com.elvivan.module.common.R.color.c_432010: me.charity.core.R.color.c_999999,null));

        ((FragmentMineBinding)getBinding()).loginText.setVisibility(bean.getIs_tourist() == 1?View.VISIBLE:View.GONE);
        ((FragmentMineBinding)getBinding()).quitLoginBar.setVisibility(bean.getIs_tourist() == 1?View.GONE:View.VISIBLE);
        ((FragmentMineBinding)getBinding()).openVip.setText(bean.getIs_tourist() == 1?"开通会员":"查看套餐");

        // Members see their end date; non-members see a perks pitch instead.
        if(bean.getIsMember()==1){
            ((FragmentMineBinding)getBinding()).vipDesc.setText("会员到期时间：" + bean.getEnd_date());
        }else{
            ((FragmentMineBinding)getBinding()).vipDesc.setText("解锁无广告去水印、文档转word等20+项特权");
        }
    }

    @Override
    public void openCustomerService(BannerBean bean) {
        // Builds the service page URL from the bean's URL plus a hash route and a query carrying
        // the user token, app name and version, an empty gy, isshow=false and the API base URL.
        String url = bean.getUrl()+
                "/#/?token="
                + NetPreferences.getUserToken2()+
                "&appname="+ com.blankj.utilcode.util.AppUtils.getAppName()+
                "&version="+com.blankj.utilcode.util.AppUtils.getAppVersionName() +
                "&gy=" +
                "&isshow=false"+
                "&url="+ RxHttpInit.baseUrl;
        LogUtils.e(bean.getUrl());
        // Opens the composed URL in the WebView screen by route, with the service title.
        ARouter.getInstance().build("/mine/WebViewActivity")
                .withString("url",url)
                .withString("title","联系客服")
                .navigation();
    }


    /**
     * Logs in as a tourist with the stored device code; the reply is bound to this fragment's
     * lifecycle.
     */
    private void loginAsTourist(){

        showWarning("");
        RxHttp
                .postForm("/index/login/touristlogin")
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(MineFragment.this))
                .subscribe(this::onTouristLoginSuccess,this::onTouristLoginError);
    }
    /**
     * After tourist login, the returned info is saved and the presenter is asked for the ad
     * switch.
     */
    private void onTouristLoginSuccess(UserInfoBean userInfoBean) throws Throwable{
        AppPrefs.applyUserInfo(true,userInfoBean);//游客登录
        mPresenter.fetchAdvSwitch();
    }

    /**
     * If tourist login fails, the indicator is hidden and the regular login screen opens.
     */
    private void onTouristLoginError(Throwable throwable) throws Throwable{
        hideLoading();
        startActivity("/app/entrance/LoginActivity");
    }


    /**
     * Runs LoginHelper's success handling and then reloads member info, so the page shows the new
     * account.
     */
    @Override
    public void onFastLoginRequested() {
        LoginHelper.onLoginSuccess(requireContext());
        mPresenter.fetchMemberInfo();
    }

    /**
     * Clears stored user info first, so the expired user is not kept, and then logs in again as a
     * tourist.
     */
    @Override
    public void onSessionExpired() {
        AppPrefs.applyUserInfo(false,null);
        loginAsTourist();
    }

    /**
     * Same steps as onSessionExpired; it runs when the user confirms quitting login.
     */
    private void resetToTourist(){
        AppPrefs.applyUserInfo(false,null);
        loginAsTourist();
    }
    private void requestLogoff(){
        mPresenter.cancelAccount();
    }

    /**
     * Confirmation dialog that is destroyed on dismiss; submit goes through LogoutConfirmListener
     * to confirmQuitLogin.
     */
    private void showQuitLoginDialog() {
        MessageXPopup messageXPopup = new MessageXPopup(requireActivity());
        messageXPopup.setMessage("提示", "确定退出登录吗？","取消", "退出登录");
        messageXPopup.setOnMessageClickListener(new LogoutConfirmListener(this));
        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(messageXPopup)
                .show();
    }
    /**
     * Confirmation dialog that is destroyed on dismiss; submit goes through LogoffConfirmListener
     * to confirmLogoff.
     */
    private void showLogoffDialog() {
        MessageXPopup messageXPopup = new MessageXPopup(requireActivity());
        messageXPopup.setMessage("提示", "注销账号就会消除你的账号在PDF扫描全能王中的一切痕迹，并且删除你的账号存在。确认注销你的账号吗？","取消", "退出登录");
        messageXPopup.setOnMessageClickListener(new LogoffConfirmListener(this));
        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(messageXPopup)
                .show();
    }

    /**
     * Public static entry points let the separate listener classes reach this fragment's private
     * methods.
     */
    public static void confirmLogoff(MineFragment fragment) {
        fragment.requestLogoff();
    }

    public static void confirmQuitLogin(MineFragment fragment) {
        fragment.resetToTourist();
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions pass without
     * a declaration, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
