/*
 * Lists the user's delivery addresses in a swipeable list, either in plain management mode or in a
 * pick mode that hands back the chosen address. The list is fetched again on every resume, so
 * coming back from the add/edit screen reloads it. Successful delete and set-default requests also
 * reload it. Each swipe row offers set-default and delete. In pick mode a tap either returns the
 * address as an activity result or posts it on the event bus for a gift flow, then closes the
 * screen.
 */
package com.melsaren.core.comc.user.adress;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.CommonDailog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.bt_new)
    LinearLayout btNew;
    @BindView(R.id.swipe_address)
    SwipeRecyclerView swipeAddress;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_adress_manage;
    }

    AddressAdapter adressAdapter;

    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * isSelect turns on pick mode and the adapter's check images. When selected is present, it is
     * the address to mark as ticked after each load. Both are read from the intent in initUI.
     */
    boolean isSelect;
    AddressBean selected;
    /**
     * Starts the screen for a result with request code 100. The caller receives result code 1000,
     * with the picked bean under the addressBean key. The bean passed in here is marked as
     * selected in the list.
     */
    public static void toAdressManageActivity(Activity mActivity, boolean isSelect, AddressBean selected) {
        Intent intent = new Intent(mActivity, AddressManageActivity.class);
        intent.putExtra("isSelect", isSelect);
        intent.putExtra("addressBean", selected);
        mActivity.startActivityForResult(intent, 100);

    }
    /**
     * Always opens in pick mode and does not wait for a result. With isGift true, the pick is
     * posted through the event bus together with vipId instead of being returned. No addressBean
     * extra is set, so selected stays null and no row starts ticked.
     */
    public static void toAdressManageActivity(Activity mActivity,boolean isGift,int vipId) {
        Intent intent = new Intent(mActivity, AddressManageActivity.class);
        intent.putExtra("isSelect", true);
        intent.putExtra("isGift", isGift);
        intent.putExtra("vipId", vipId);
        mActivity.startActivity(intent);
    }
    @Override
    public void initUI() {
      // The extras are read before the adapter is built, because the adapter's check mode is fixed
      // in its constructor.
      isSelect = getIntent().getBooleanExtra("isSelect",false);
      selected= (AddressBean) getIntent().getSerializableExtra("addressBean");
        // The address block starts hidden until the first load chooses between it and the empty
        // view.
        llAdress.setVisibility(View.GONE);
        base_title.setDefalutTtitle("收货地址");
        adressAdapter = new AddressAdapter(R.layout.item_adress, isSelect);
        swipeAddress.setLayoutManager(new LinearLayoutManager(mActivity));
       if(isSelect){
           base_title.setDefalutTtitle("选择收货地址");
           // Only pick mode gets a row tap listener. In plain mode a tap does nothing, and editing
           // goes through the row's edit icon.
           adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   AddressBean addressBean = adressAdapter.getData().get(position);
                   // isGift is only put in the intent by the second launcher; with the first
                   // launcher it defaults to false and the result path runs.
                   boolean isGift = getIntent().getBooleanExtra("isGift",false);
                   if(isGift){
                       EventBus.getDefault().post(new EventBusBean.RefreshGift(addressBean,getIntent().getIntExtra("vipId",0)));
                   }else {
                       Intent intent = new Intent();
                       intent.putExtra("addressBean", addressBean);
                       // The result must be set before finish() so the caller's onActivityResult
                       // sees the picked address.
                       mActivity.setResult(1000, intent);
                   }
                   finish();
               }
           });
       }
        /**
         * 1.设置菜单项并指定宽、高
         * 2.添加到右侧菜单
         */
        // 菜单创建器
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                // Both menu items are 70dp wide, converted to pixels, and fill the row's height.
                deleteItem.setWidth(DensityUtil.dp2px(70));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setText("删除");
                deleteItem.setBackgroundColor(Color.parseColor("#ef2c17"));
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setTextSize(12);


                SwipeMenuItem defalutItem = new SwipeMenuItem(mActivity);
                defalutItem.setWidth(DensityUtil.dp2px(70));
                defalutItem.setBackgroundColor(Color.parseColor("#f6f6f6"));
                defalutItem.setTextColor(getResources().getColor(R.color.color_333333));
                defalutItem.setTextSize(12);
                defalutItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                defalutItem.setText("设为默认");


                // Set-default is added first so it sits at menu index 0 and delete at index 1; the
                // click listener below dispatches on that index.
                rightMenu.addMenuItem(defalutItem);
                rightMenu.addMenuItem(deleteItem);

            }
        };

        // 设置菜单创建器。
        swipeAddress.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        swipeAddress.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before any request is sent, so the row slides back whatever
                // the request's outcome.
                menuBridge.closeMenu();
                int menuPosition = menuBridge.getPosition();
                // Index 0 sets the default by the row's id; any other index goes to delete.
                if (menuPosition == 0) {
                    setDefault(adressAdapter.getItem(position).getId());
                } else {
                    deleteAddress(adressAdapter.getItem(position), position);
                }
            }
        });

        swipeAddress.setAdapter(adressAdapter);
    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.bt_new, R.id.ll_empty})
    public void onViewClicked(View view) {
        // Both the add button and the empty-state view open the add-address screen with no bean. A
        // new address then appears through the fetch in onResume.
        switch (view.getId()) {
            case R.id.bt_new:
                startActivity(new Intent(mActivity, AddAddressActivity.class));

                break;
            case R.id.ll_empty:
                startActivity(new Intent(mActivity, AddAddressActivity.class));

                break;
        }
    }
    /**
     * Fetches the whole list with an empty parameter map. A null or empty result shows only the
     * empty view and hides the add button, because the empty view opens the add screen itself. Any
     * other result shows the list and the button.
     */
    public void getAddressList() {
        Map<String, Object> params = new HashMap<>();
        RetrofitClient.createApi(ComcApi.class)
                .addressList(params).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<AddressBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<AddressBean> data) {
                        if (EmptyUtils.isEmpty(data)) {
                            llEmpty.setVisibility(View.VISIBLE);
                            llAdress.setVisibility(View.GONE);
                            btNew.setVisibility(View.GONE);
                        } else {
                            // Rows are matched by id, not by reference, because each fetch returns
                            // fresh beans. The match is also posted as UpdateAddress, so listeners
                            // get the server's current copy. Example: with selected id 7 and list
                            // ids 3, 7, 9, only the middle row is ticked and one event is posted.
                            // With no selected bean, the flags are left as they were parsed.
                            if(selected!=null) {
                                for (AddressBean bean : data) {
                                    if (bean.getId() == selected.getId()) {
                                        EventBus.getDefault().post(new EventBusBean.UpdateAddress(bean));
                                        bean.setSelect(true);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                }
                            }
                            llEmpty.setVisibility(View.GONE);
                            llAdress.setVisibility(View.VISIBLE);
                            btNew.setVisibility(View.VISIBLE);

                        }
                        // The adapter gets the data in both branches, so an empty result also
                        // clears rows left from an earlier load.
                        adressAdapter.setNewData(data);

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list on first show and after
        // returning from the add/edit screen.
        getAddressList();
    }

    /**
     * Asks for confirmation first. Only the right button sends the delete request by the bean's
     * id. On success the list is reloaded and the user info is refreshed through CommonContrl.
     */
    public void deleteAddress(final AddressBean item, final int possition) {
        final CommonDailog dailog = new CommonDailog(mActivity);
        dailog.show();
        dailog.setTitle("是否删除该地址?");
        dailog.setLeft("取消");
        dailog.setRight("确定");
        dailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                dailog.dismiss();
            }

            @Override
            public void right() {
                RetrofitClient.createApi(ComcApi.class).
                        deleteAddress(item.getId()).
                        compose(RxHelper.handleResult()).
                        subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object data) {
                                showMessage("地址删除成功");
                                getAddressList();
                                CommonContrl.getUserInfo(rxManager,null);
                            }
                        });

            }
        });
        dailog.show();
    }


    /**
     * On success the list reload is started, then the returned bean is stored as the address in
     * the saved user data, so the cached default matches the server's.
     */
    public void setDefault(int id) {
        RetrofitClient.createApi(ComcApi.class).
                defalutAddress(id).
                compose(RxHelper.handleResult()).
                subscribe(new BaseObserver<AddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(AddressBean data) {
                        showMessage("设置成功");
                        getAddressList();
                        UserBean userBean = DefalutSp.getUserBean();
                        userBean.setAddress(data);
                        DefalutSp.saveUserBean(userBean);
                    }
                });
    }
}
