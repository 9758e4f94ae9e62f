// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn): the chat page type; never created here.
package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
