/*
 * Shows one of four agreement texts, chosen by an integer routed in as type. onCreate sets a title
 * and asks the presenter to load the matching agreement. showAgreement, the View-contract method,
 * renders a loaded AgreementBean's content as rich text into tvContent.
 */
package com.elvivan.scan.entrance.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.module.common.bean.AgreementBean;
import com.elvivan.scan.databinding.ActivityAgreementBinding;
import com.elvivan.scan.entrance.presenter.AgreementPresenter;
import com.zzhoujay.richtext.RichText;

import contract.AgreementContract;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/app/entrance/AgreementActivity")
@AndroidEntryPoint
public class AgreementActivity extends AgreementHiltActivity<ActivityAgreementBinding, AgreementContract.View, AgreementPresenter> implements AgreementContract.View {
    
    /**
     * Package-visible and named after the intent key, because the ARouter injector class assigns
     * it directly.
     */
    @Autowired(name = "type")
    int type;

    @Override
    public void showAgreement(@NonNull AgreementBean agreementBean) {
        RichText.from(agreementBean.getContent()).into(this.mBinding.tvContent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The type picks the title and which agreement to load.
        int i = this.type;
        // Values 1 to 4 each pick a fixed title and one presenter load. Any other value, including
        // the default 0, sets no title and loads nothing.
        if (i == 1) {
            setTitle("\u7528\u6237\u534f\u8bae");
            this.mPresenter.loadUserYhxy();
        } else if (i == 2) {
            setTitle("\u9690\u79c1\u58f0\u660e");
            this.mPresenter.loadUserYsxy();
        } else if (i == 3) {
            setTitle("\u81ea\u52a8\u7eed\u8d39\u534f\u8bae");
            this.mPresenter.loadGoodsSubAgreement();
        } else if (i == 4) {
            setTitle("\u7528\u6237\u4f7f\u7528\u534f\u8bae");
            this.mPresenter.loadGoodsUseAgreement();
        }
    }
}
