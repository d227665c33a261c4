package com.teltevik.jgkz.store;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.base.BaseFragment;
import com.teltevik.jgkz.bean.CleanMsgBean;
import com.teltevik.jgkz.bean.UserMsgBean;
import com.teltevik.jgkz.cim.CIMEventListener;
import com.teltevik.jgkz.cim.CIMListenerManager;
import com.teltevik.jgkz.cim.model.Message;
import com.teltevik.jgkz.cim.model.ReplyBody;
import com.teltevik.jgkz.cim.model.SentBody;
import com.teltevik.jgkz.databinding.BbjgFgHomeMsgBinding;
import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.store.chat.ChatActivity;
import com.teltevik.jgkz.store.msg.MsgAdapter;
import com.teltevik.jgkz.store.msg.SystemNotificationActivity;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Employer's message tab: the conversation list (/im/querySessions) with tabs 全部 / 未读,
 * pull to refresh, "全部已读" (/im/clearUnRead). Session type 1 opens the system notices, 3 the
 * customer service, others the chat. A pushed "msg" reloads the list.
 */
public class MsgHomeFragment extends BaseFragment<BbjgFgHomeMsgBinding> implements CIMEventListener {

    private final String[] tabTitles = {"全部", "未读"};
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final List<UserMsgBean> sessions = new ArrayList<>();
    private MsgAdapter adapter;
    private int currentTab = 0;
    private boolean registered = false;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.textBoldStyle.setText("消息");
        binding.textView.setText("全部已读");
        binding.textView.setOnClickListener(v -> confirmReadAll());
        binding.imageView.setOnClickListener(v -> AppJumpHelper.openCustomerService(getActivity()));
        binding.imageView2.setOnClickListener(v -> AppJumpHelper.openNotificationSettings(requireActivity()));

        tabs.clear();
        for (String title : tabTitles) {
            tabs.add(new SimpleTabEntity(title));
        }
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setCurrentTab(currentTab);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                showSessions();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new MsgAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onSessionClick(position));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadSessions());

        if (!registered) {
            CIMListenerManager.registerMessageListener(this);
            registered = true;
        }
    }

    private void onSessionClick(int position) {
        UserMsgBean item = adapter.getItem(position);
        if (item == null || !CommonUtils.checkLogin(getActivity())) {
            return;
        }
        int sessionType = item.getSessionType() == null ? -1 : item.getSessionType();
        if (sessionType == 1) {
            Intent intent = new Intent(getActivity(), SystemNotificationActivity.class);
            intent.putExtra(Constants.intentSessionId, item.getId());
            startActivity(intent);
        } else if (sessionType == 3) {
            AppJumpHelper.openCustomerService(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra(Constants.intentSessionId, item.getId());
            startActivity(intent);
        }
    }

    private void showSessions() {
        if (adapter == null) return;
        List<UserMsgBean> shown = new ArrayList<>();
        for (UserMsgBean bean : sessions) {
            if (currentTab == 0 || bean.getUnRead() > 0) {
                shown.add(bean);
            }
        }
        adapter.setNewData(shown);
    }

    private void confirmReadAll() {
        new ConfirmDialog(requireActivity()).setHeading("标为已读提示").setContent("将所有消息标记为已读？")
                .setListener(new ConfirmListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure() {
                        markAllRead();
                    }
                }).show();
    }

    private void markAllRead() {
        String agent = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, "/im/clearUnRead", agent);
        ApiBase.getHttpService().clearUnRead(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        showMessage(throwable.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate response) {
                        EventBus.getDefault().post(new CleanMsgBean());
                        loadSessions();
                    }
                });
    }

    public void loadSessions() {
        if (!CommonUtils.hasToken()) {
            dismiss();
            return;
        }
        String agent = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.IM_QUERY_SESSIONS, agent);
        ApiBase.getHttpService().querySessions(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<UserMsgBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        dismiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplateList<UserMsgBean> response) {
                        dismiss();
                        sessions.clear();
                        if (response.getData() != null) {
                            for (UserMsgBean bean : response.getData()) {
                                Integer type = bean.getSessionType();
                                // 4 and 12 are not shown in the list, as on the applicant side
                                if (type == null || (type != 4 && type != 12)) {
                                    sessions.add(bean);
                                }
                            }
                        }
                        showSessions();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSessions();
    }

    @Override
    public void onDestroy() {
        CIMListenerManager.removeMessageListener(this);
        registered = false;
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(Message message) {
        if (message != null && "msg".equals(message.getAction()) && getActivity() != null) {
            getActivity().runOnUiThread(this::loadSessions);
        }
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
