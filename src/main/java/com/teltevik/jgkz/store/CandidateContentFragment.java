/*
 * Shows a paged list of job applicants for one status, and lets the user filter, sort and act on
 * each applicant. The status is set through setStatus, and lazyLoad only fetches once the view is
 * prepared and visible. loadRecords sends the status, the page and the non-empty filter fields,
 * encrypted and signed, then showRecords replaces the list on the first page or appends to it on
 * later pages. Filter popups, row actions and returning screens all write the shared filter
 * fields, reset page to Constants.flagOne and call loadRecords again. Admit, reject and cancel go
 * through submitApply, which reloads from the first page when it succeeds.
 */
package com.teltevik.jgkz.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.CandidateBean;
import com.teltevik.jgkz.bean.CandidateDataBean;
import com.teltevik.jgkz.bean.FilterPositionBean;
import com.teltevik.jgkz.databinding.BbjgFgCandidateContentBinding;
import com.teltevik.jgkz.store.adapter.CandidateContentAdapter;
import com.teltevik.jgkz.store.candidate.ConditionFilterPopup;
import com.teltevik.jgkz.store.candidate.EvaluatePeopleActivity;
import com.teltevik.jgkz.store.candidate.JobFilterPopup;
import com.teltevik.jgkz.store.candidate.SortFilterPopup;
import com.teltevik.jgkz.store.chat.ChatActivity;
import com.teltevik.jgkz.store.person.ResumeDetailActivity;
import com.teltevik.jgkz.store.position.PayWorkActivity;
import com.teltevik.jgkz.store.position.PositionDetailActivity;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.EmptyViewUtil;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.teltevik.jgkz.widget.dialog.GiveUpDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.listener.ReasonListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 应聘者列表，按状态分页加载，可按职位、排序和条件筛选
 */
public class CandidateContentFragment extends LazyBaseFragment<BbjgFgCandidateContentBinding> implements View.OnClickListener {

	/**
	 * Created in initAdapter; showRecords and the load-more listener read it, so initAdapter must
	 * run before any load.
	 */
	private CandidateContentAdapter listAdapter;

	JobFilterPopup positionPopup;
	SortFilterPopup sortPopup;
	ConditionFilterPopup filterPopup;
	/**
	 * Sent as the "status" request parameter; lazyLoad changes the layout only for the values 6
	 * and 4.
	 */
	private int status = 1;
	/**
	 * Current page; Constants.flagOne marks the first page, and every filter change or refresh
	 * resets to it before reloading.
	 */
	private int page = Constants.flagOne;
	/**
	 * Null, or a bean whose jobId is "-1", means no position filter, and then no jobId is sent.
	 */
	FilterPositionBean positionFilter;
	/**
	 * These four filter strings are left out of the request while empty, so the empty string means
	 * "no filter".
	 */
	String gender = "";
	String signed = "";
	String labelId = "";
	String orderBy = "";
	/**
	 * Total from the last response; a null total becomes 0, which makes the next load-more report
	 * no more data.
	 */
	int totalCount;
	/**
	 * Shared by the pay and evaluate screens, so either one returning RESULT_OK reloads the list.
	 */
	private static final int REQUEST_CHANGED = 100;

	/**
	 * Shown in the empty view; lazyLoad swaps it for the status 6 and status 4 texts.
	 */
	String emptyHint = "没有待录取的应聘者";

	/**
	 * Sets up the vertical list and sends each row's child-view taps to an action chosen by the
	 * view id.
	 */
	private void initAdapter() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
		listAdapter = new CandidateContentAdapter();
		binding.recyclerView.setAdapter(listAdapter);
		listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				CandidateBean item = listAdapter.getItem(position);
				// A position can point past the current data after a reload, so a missing item is
				// ignored.
				if (item == null) {
					return;
				}
				switch (view.getId()) {
					case R.id.tv_confirm:
						showAdmitDialog(false, item.getId());
						break;
					case R.id.tv_refuse:
						showRejectDialog(false, item.getId());
						break;
					case R.id.tv_cancel_confirm:
						cancelAdmission(item.getId());
						break;
					case R.id.tv_finish:
						// Finishing a job does not submit anything here; confirming opens the pay
						// screen with the applicant's details.
						new ConfirmDialog(getActivity())
								.setHeading("工作完结")
								.setContent("确认兼职工作已经全部完成，如有问题，求职者可发起投诉。")
								.setSureText("确定")
								.setListener(new ConfirmListener() {
									@Override
									public void cancel() {

									}

									@Override
									public void sure() {
										// The wage paid offline is entered on PayWorkActivity, which sends opType 6.
										Intent payIntent = new Intent(getActivity(), PayWorkActivity.class);
										payIntent.putExtra("ico", item.getIco());
										payIntent.putExtra("name", item.getName());
										payIntent.putExtra("positionTitle", item.getTitle());
										payIntent.putExtra("userLab", item.getUserlabel());
										payIntent.putExtra("sex", item.getGender());
										payIntent.putExtra(Constants.intentJobId, item.getJobId());
										payIntent.putExtra(Constants.intentSubId, item.getId());
										// Uses REQUEST_CHANGED so that onActivityResult can reload
										// the list after payment.
										startActivityForResult(payIntent, REQUEST_CHANGED);
									}
								}).show();
						break;
					case R.id.btn_email:
						// The rating screen opens only while getEvaluated() is 0; taps on an
						// applicant who is already rated do nothing.
						if (item.getEvaluated() == 0) {
							Intent intent = new Intent(getActivity(), EvaluatePeopleActivity.class);
							intent.putExtra(Constants.intentSubId, item.getId());
							intent.putExtra(Constants.intentUserId, item.getUserId());
							intent.putExtra(Constants.intentData, item);
							startActivityForResult(intent, REQUEST_CHANGED);
						}
						break;
					case R.id.btn_chat:
						Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
						chatIntent.putExtra(Constants.intentJobId, item.getJobId());
						chatIntent.putExtra(Constants.intentUserId, item.getUserId());
						startActivity(chatIntent);
						break;
					case R.id.tv_item_title:
						Intent positionIntent = new Intent(getActivity(), PositionDetailActivity.class);
						positionIntent.putExtra(Constants.intentJobId, item.getJobId());
						startActivity(positionIntent);
						break;
					case R.id.cl_content:
						Intent resumeIntent = new Intent(getActivity(), ResumeDetailActivity.class);
						resumeIntent.putExtra(Constants.intentUserId, item.getUserId());
						// Tapping the card body opens the resume with isChatEnt set to false,
						// unlike the chat button, which opens ChatActivity directly.
						resumeIntent.putExtra(Constants.isChatEnt, false);
						startActivity(resumeIntent);
						break;
				}
			}
		});
		binding.positionTab.setOnClickListener(this);
		binding.filterTab.setOnClickListener(this);
		binding.extraTab.setOnClickListener(this);
		binding.sortTab.setOnClickListener(this);

	}

	/**
	 * After confirmation, sends opType 5 for this applyId through submitApply.
	 */
	private void cancelAdmission(String id) {
		new ConfirmDialog(getActivity())
				.setHeading("温馨提示")
				.setContent("确定取消录取吗？")
				.setListener(new ConfirmListener() {
					@Override
					public void cancel() {

					}

					@Override
					public void sure() {
						Map<String, Object> params = new HashMap<>();
						params.put("opType", 5);
						params.put("applyId", id);
						submitApply(params);
					}
				})
				.setSureText("确定")
				.show();
	}

	/**
	 * On the first page the adapter data is replaced; later pages are appended. For example, a
	 * total of 25 with 10 records on page one shows 10 rows, and load-more then sees 10 < 25. Null
	 * data changes nothing.
	 */
	private void showRecords(CandidateDataBean data) {

		if (data != null) {
			totalCount = data.getTotal() == null ? 0 : data.getTotal();
			if (page == Constants.flagOne) {
				List<CandidateBean> list = data.getRecords();
				if (list == null || list.size() == 0) {
					// The adapter gets its own empty view, and the separate emptyLayout is shown
					// with it.
					View emptyView = EmptyViewUtil.Companion.getEmptyView(getActivity(), emptyHint, R.mipmap.bbjg_empty_logo);
					listAdapter.setEmptyView(emptyView);
					setEmptyVisible(View.VISIBLE);
				} else {
					setEmptyVisible(View.GONE);
				}
				listAdapter.setNewData(list);
			} else {
				listAdapter.addData(data.getRecords());
			}
		}

	}

	/**
	 * After confirmation, sends opType 4 for this applyId; defChecked is not read.
	 */
	private void showAdmitDialog(boolean defChecked, String id) {
		new ConfirmDialog(getActivity())
				.setHeading("温馨提示")
				.setContent("确定录取该应聘者吗？")
				.setListener(new ConfirmListener() {
					@Override
					public void cancel() {

					}

					@Override
					public void sure() {
						Map<String, Object> params = new HashMap<>();
						params.put("opType", 4);
						params.put("applyId", id);
						submitApply(params);
					}
				})
				.setSureText("确定")
				.show();
	}

	/**
	 * GiveUpDialog collects a reason, which is sent with opType 3 and the applyId.
	 */
	private void showRejectDialog(boolean defChecked, String id) {
		GiveUpDialog dialog = new GiveUpDialog(getActivity());
		dialog.setListener(new ReasonListener() {
			@Override
			public void onReason(String reason) {
				Map<String, Object> params = new HashMap<>();
				params.put("opType", 3);
				params.put("applyId", id);
				params.put("reason", reason);
				submitApply(params);
			}
		});
		dialog.show();

	}

	private void setEmptyVisible(int gone) {
		if (binding.emptyLayout != null) {
			binding.emptyLayout.setVisibility(gone);
		}
	}

	private void setListener() {
		// Load-more is disabled while the rows do not fill the screen.
		binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = Constants.flagOne;
				loadRecords();
			}
		});
		binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				if (binding.refreshLayout == null) {
					return;
				}
				// Fetches the next page only while fewer rows are shown than the server total, so
				// 25 of 25 ends paging.
				if (listAdapter.getItemCount() < totalCount) {
					page++;
					loadRecords();
				} else {
					binding.refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
		});
	}

	/**
	 * Stops both the refresh and the load-more spinners; loadRecords calls it on success and on
	 * error.
	 */
	public void dismiss() {
		if (binding.refreshLayout != null) {
			binding.refreshLayout.finishRefresh();
			binding.refreshLayout.finishLoadMore();
		}
	}

	/**
	 * Encrypts the action parameters and signs them with the admission endpoint and the agent
	 * string. It shows the error message as a toast, and on success reloads from the first page.
	 */
	public void submitApply(Map<String, Object> map) {
		String agent = CommonUtils.buildAgentString();
		Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
		String signature = CommonUtils.buildSignature(params, ApiUrl.JOB_PUB_ADMISSION_APPLY, agent);
		ApiBase.getHttpService()
				.admissionApply(signature, agent, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<ResponseTemplate>() {

					@Override
					public void onError(ExceptionHandle.ResponeThrowable ex) {
						CommonUtils.showToast(ex.message);
					}

					@Override
					public void onNetWorkError() {
						super.onNetWorkError();
					}

					@Override
					public void onNext(ResponseTemplate data) {

						// Reloads from the first page because the applicant's status may have
						// changed, which can move them off this list.
						page = Constants.flagOne;
						loadRecords();

					}
				});
	}

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		initAdapter();

		setListener();
		// Must be set before lazyLoad, or lazyLoad returns without loading.
		isPrepared = true;
		lazyLoad();
	}

	@Override
	protected void lazyLoad() {

		if (!isPrepared || !isVisible) {
			return;
		}

		// Each time the fragment becomes visible, the list restarts from the first page.
		page = Constants.flagOne;
		// 6：已完成，4：待结算
		if (status == 6) {
			binding.unfinishedArea.setVisibility(View.GONE);
			emptyHint = "没有已完成的应聘者";
		} else if (status == 4) {
			// For status 4 the extra tab is hidden and the sort label starts as "最早录取".
			binding.extraTab.setVisibility(View.GONE);
			binding.sortText.setText("最早录取");
			emptyHint = "没有待结算的应聘者";
		}
		loadRecords();

	}

	public void loadRecords() {
		Map<String, Object> params = new HashMap<>();
		params.put("status", status);
		params.put("page", page);
		params.put("pageSize", Constants.pageSize);
		// "-1" is the "all positions" choice, so it is not sent as a filter.
		if (positionFilter != null && !"-1".equals(positionFilter.getJobId())) {
			params.put("jobId", positionFilter.getJobId());
		}
		if (!TextUtils.isEmpty(gender)) {
			params.put("gender", gender);
		}
		if (!TextUtils.isEmpty(labelId)) {
			params.put("labelId", labelId);
		}
		if (!TextUtils.isEmpty(signed)) {
			params.put("signed", signed);
		}
		if (!TextUtils.isEmpty(orderBy)) {
			params.put("orderby", orderBy);
		}
		String agent = CommonUtils.buildAgentString();
		Map<String, String> param = DesParamCrypto.buildEncryptedParams(params);
		// The signature covers the encrypted map, so every parameter must be in place before
		// signing.
		String signature = CommonUtils.buildSignature(param, ApiUrl.JOB_PUB_JOB_SUB_LIST, agent);
		ApiBase.getHttpService()
				.queryJobSubList(signature, agent, param)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MySubscriber<ResponseTemplate<CandidateDataBean>>() {

					@Override
					public void onError(ExceptionHandle.ResponeThrowable ex) {
						// Undoes the page++ from load-more, so the next attempt asks for the same
						// page again. For example, if page 3 fails, page goes back to 2 and the
						// next load-more requests 3 again.
						if (page > Constants.flagOne) {
							page--;
						}
						CandidateContentFragment.this.dismiss();
					}

					@Override
					public void onNetWorkError() {
						super.onNetWorkError();
						// Rolls back the page counter on a network error in the same way.
						if (page > Constants.flagOne) {
							page--;
						}
					}

					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						// Adds the subscription to the base class's disposables so it can be
						// disposed with the fragment.
						if (disposables != null) {
							disposables.add(d);
						}
					}

					@Override
					public void onNext(ResponseTemplate<CandidateDataBean> data) {
						CandidateContentFragment.this.dismiss();
						showRecords(data.getData());
					}
				});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.position_tab:
				// A new popup is built on each tap and is given the current position filter to
				// show as selected.
				positionPopup = new JobFilterPopup(getActivity(), binding.popupAnchor);
				positionPopup.setOnJobSelectListener(new JobFilterPopup.OnJobSelectListener() {
					@Override
					public void onJobSelected(FilterPositionBean bean) {
						positionFilter = bean;
						// The "-1" choice shows its own name in grey; any specific job shows "已筛选"
						// in orange.
						if ("-1".equals(bean.getJobId())) {
							binding.positionText.setText(bean.getName());
							binding.positionText.setTextColor(getResources().getColor(R.color.bbjg_a9a9a9));
						} else {
							binding.positionText.setText("已筛选");
							binding.positionText.setTextColor(getResources().getColor(R.color.bbjg_FF8338));
						}
						page = Constants.flagOne;
						loadRecords();
					}
				});
				positionPopup.setSelectedJob(positionFilter);
				positionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						binding.positionIndicator.setSelected(false);
					}
				});
				if (positionPopup.isShowing()) {
					positionPopup.dismiss();
					return;
				}
				binding.positionIndicator.setSelected(true);
				positionPopup.showAsDropDown(view, 0, 0);
				break;
			case R.id.sort_tab:
				// Passes the status to the sort popup along with the anchor.
				sortPopup = new SortFilterPopup(getActivity(), status, binding.popupAnchor);
				sortPopup.setOnSortSelectListener(new SortFilterPopup.OnSortSelectListener() {
					@Override
					public void onSortSelected(FilterPositionBean bean) {
						// The sort key comes in the bean's jobId field and is sent as "orderby".
						orderBy = bean.getJobId();
						binding.sortText.setText(bean.getName());
						page = Constants.flagOne;
						loadRecords();
					}
				});
				sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						binding.sortIndicator.setSelected(false);
					}
				});
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
					return;
				}
				binding.sortIndicator.setSelected(true);
				sortPopup.showAsDropDown(view);
				break;
			case R.id.filter_tab:
				// Passes the current gender, signed and labelId values into the condition popup.
				filterPopup = new ConditionFilterPopup(getActivity(), gender, signed, labelId, binding.popupAnchor);
				filterPopup.setOnConditionSelectListener(new ConditionFilterPopup.OnConditionSelectListener() {
					@Override
					public void onConditionSelected(String gender, String signed, String label) {
						CandidateContentFragment.this.gender = gender;
						CandidateContentFragment.this.signed = signed;
						CandidateContentFragment.this.labelId = label;
						// The label turns grey only when all three conditions are empty, and
						// orange otherwise.
						if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(signed) && TextUtils.isEmpty(label)) {
							binding.filterText.setTextColor(getResources().getColor(R.color.bbjg_a9a9a9));
						} else {
							binding.filterText.setTextColor(getResources().getColor(R.color.bbjg_FF8338));
						}
						page = Constants.flagOne;
						loadRecords();
					}
				});
				filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						binding.filterIndicator.setSelected(false);
					}
				});
				if (filterPopup.isShowing()) {
					filterPopup.dismiss();
					return;
				}
				binding.filterIndicator.setSelected(true);
				filterPopup.showAsDropDown(view);
				break;
			default:
				break;
		}
	}

	/**
	 * The wage and rating screens answer RESULT_OK once they changed the candidate's state.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads from the first page only for REQUEST_CHANGED with RESULT_OK; a cancelled screen
		// leaves the list as it is.
		if (requestCode == REQUEST_CHANGED && resultCode == android.app.Activity.RESULT_OK) {
			page = Constants.flagOne;
			loadRecords();
		}
	}

	/**
	 * Read by lazyLoad and loadRecords, so it should be set before the fragment becomes visible.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
}
