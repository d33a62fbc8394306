/*
 * Creates a new delivery address or edits an existing one, depending on whether an AddressBean
 * arrives in the intent. initData parses the bundled Address.json on an io thread into parallel
 * province, city and district lists. Then, on the main thread, it builds the three-level picker
 * that sets the selected province, city, county and area code. Name and phone can be typed in, or
 * taken from a contact picked after READ_CONTACTS is granted. The create button checks the fields,
 * then calls addAddress or updateAddress; when the saved address comes back as default, it is
 * copied into the stored user bean before the screen closes.
 */
package com.melsaren.core.comc.user.adress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.JsonFileReaderUtil;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增收件地址
 */

public class AddAddressActivity extends BaseActivity {
    /**
     * Null until the background parse finishes and initOptions runs; until then the region click
     * returns without showing anything.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province names; index i here matches index i in cityList, districtList and districtCode.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    /**
     * cityList.get(i) holds the city names of province i, in the same order as
     * districtList.get(i).
     */
    private ArrayList<List<String>> cityList = new ArrayList<>();
    /**
     * districtList.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();
    /**
     * Scratch list that parseJson replaces for each city, and then adds to districts.
     */
    private ArrayList<String> district;
    /**
     * The district codes, parallel to districtList.
     */
    private ArrayList<List<List<String>>> districtCode = new ArrayList<>();
    /**
     * Scratch lists that parseJson replaces for each province before adding them to districtList
     * and cityList.
     */
    private ArrayList<List<String>> districts;
    private ArrayList<String> cities;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.swich_default)
    SwitchButton swichDefault;
    @BindView(R.id.bt_creat)
    Button btCreat;
    @BindView(R.id.tv_choose_adress)
    TextView tvChooseAdress;
    @BindView(R.id.edt_adress)
    EditText edtAdress;
    @BindView(R.id.fl_card)
    FrameLayout flCard;
    @BindView(R.id.fl_sign)
    TagFlowLayout flSign;

    /**
     * Set from the picker callback, or from the passed AddressBean when editing; they are sent as
     * they are, so for a new address they stay null until a region is picked.
     */
    private String selectedCity;
    private String selectedCountry;
    private String selectedProvince;
    private String selectedCode;
    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    public static final int REQUEST_SELECT_PHONE_NUMBER = 100;



    AddressBean addressBean;
    List<String> tags;
    int tagSelected = -1;

    /**
     * Passing null opens the screen in create mode; a non-null bean opens edit mode and later
     * supplies the id sent to updateAddress.
     */
    public static void toAddAdressActivity(Context context,AddressBean addressBean){
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("addressBean",addressBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_adress_add;
    }

    @Override
    public void initUI() {
        // Whether addressBean is present decides the mode for the whole screen: the title, the
        // prefilled fields and which request the create button sends.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean == null) {
            base_title.setDefalutTtitle("新建收货人");
        } else {
            base_title.setDefalutTtitle("编辑收货地址");
            edtName.setText(addressBean.getName());
            edtPhone.setText(addressBean.getPhone());
            edtAdress.setText(addressBean.getDetail());
            tvChooseAdress.setText(addressBean.getArea());
            selectedCity = addressBean.getCity();
            selectedCountry = addressBean.getCounty();
            selectedProvince = addressBean.getProvince();
            selectedCode = addressBean.getArea_code();
            swichDefault.setChecked(addressBean.isDefaultX());
            // The region text turns dark only once it holds a real area, as the picker callback
            // also does.
            tvChooseAdress.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        }

        btCreat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (addressBean == null) {
                    addAddress();
                } else {
                    updateAddress();
                }

            }
        });



    }



    @Override
    public void initData() {
        // subscribeOn puts the file read and parse on an io thread; observeOn delivers the single
        // emission on the main thread, where initOptions builds the picker view. The emitted value
        // is only a signal.
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        String province_data_json = JsonFileReaderUtil.getJson(mActivity, "Address.json");
                        parseJson(province_data_json);
                        e.onNext("1");
                        e.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        initOptions();
                    }
                });


    }

    @OnClick({R.id.tv_choose_adress, R.id.fl_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_adress:
                // Taps before parsing has finished are ignored, because the picker does not exist
                // yet.
                if (pvOptions == null) {
                    return;
                }
                // Hides the keyboard first so it does not cover the picker.
                DeviceUtils.hideSoftKeyboard(mActivity,edtAdress);
                pvOptions.show();
                break;
            case R.id.fl_card:
                // The contact picker opens only after READ_CONTACTS is granted and some app can
                // handle ACTION_PICK for phone entries; if no app resolves it, nothing happens and
                // no message is shown.
                mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivityForResult(intent, REQUEST_SELECT_PHONE_NUMBER);

                                    }
                                } else {
                                    showMessage("请打开获取联系人权限");
                                }
                            }
                        });

                break;
        }

    }

    /**
     * Checks the same fields as addAddress, in the same order, stopping at the first failure. It
     * then sends the same body together with the existing address id, so this path needs
     * addressBean to be non-null.
     */
    private void updateAddress() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String locatinDetail = edtAdress.getText().toString().trim();
        String area = tvChooseAdress.getText().toString();

        if (EmptyUtils.isEmpty(name)) {
            showError("请输入收货人姓名");
            return;
        }
        // The trimmed phone must be exactly 11 characters: an 11-digit entry passes, a 10-digit
        // one fails.
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showError("请输入正确的电话号码");
            return;
        }
        // The area is taken from the region label's text rather than from selectedCode.
        if (EmptyUtils.isEmpty(area)) {
            showError("请选择区域");
            return;
        }
        if (EmptyUtils.isEmpty(locatinDetail)) {
            showError("请输入详细地址");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("area", area);
        params.put("detail", locatinDetail);
        params.put("area_code", selectedCode);
        params.put("province", selectedProvince);
        params.put("city", selectedCity);
        params.put("county", selectedCountry);
        // The default flag comes from the switch, which initUI sets from the bean when editing.
        params.put("default", swichDefault.isChecked());
        RetrofitClient.createApi(ComcApi.class).updateAddress(addressBean.getId(), JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(AddressBean data) {
                        showMessage("地址修改成功");
                        // Only a default address is mirrored into the stored user bean; a
                        // non-default save leaves the cached address untouched.
                        if(data.isDefaultX()){
                            UserBean userBean = DefalutSp.getUserBean();
                            userBean.setAddress(data);
                            DefalutSp.saveUserBean(userBean);
                        }
                        finish();
                    }
                });
    }


    /**
     * Same validation and request body as updateAddress, but without an id, sent through
     * addAddress to create a new record.
     */
    private void addAddress() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String locatinDetail = edtAdress.getText().toString().trim();
        String area = tvChooseAdress.getText().toString();

        if (EmptyUtils.isEmpty(name)) {
            showError("请输入收货人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showError("请输入正确的电话号码");
            return;
        }
        if (EmptyUtils.isEmpty(area)) {
            showError("请选择区域");
            return;
        }
        if (EmptyUtils.isEmpty(locatinDetail)) {
            showError("请输入详细地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("area", area);
        params.put("detail", locatinDetail);
        params.put("area_code", selectedCode);
        params.put("province", selectedProvince);
        params.put("city", selectedCity);
        params.put("county", selectedCountry);
        params.put("default", swichDefault.isChecked());
        RetrofitClient.createApi(ComcApi.class).addAddress( JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AddressBean>(rxManager) {
                    @Override
                    protected void onSuccess(AddressBean data) {
                        showMessage("地址添加成功");
                        if(data.isDefaultX()){
                            UserBean userBean = DefalutSp.getUserBean();
                            userBean.setAddress(data);
                            DefalutSp.saveUserBean(userBean);
                        }
                        finish();
                    }
                });


    }



    /**
     * Walks each JSON object in names() order and uses toJSONArray(names()), whose values come
     * back in that same order, so value i pairs with key i, and the keys are the codes. Each
     * province adds one entry to each of provinceList, cityList, districtList and districtCode,
     * which keeps the four lists parallel. A JSONException is printed and parsing stops.
     */
    public void parseJson(String text) {
        try {
            //json对象
            JSONObject jsonAll = new JSONObject(text);
            //json对象关系数组
            JSONArray jsonArrayProvince = jsonAll.toJSONArray(jsonAll.names());
            for (int i = 0; i < jsonArrayProvince.length(); i++) {
                //遍历 省份
                JSONObject jsonProvince = jsonArrayProvince.getJSONObject(i);
                String pro_code = (String) jsonAll.names().get(i);
                provinceList.add(jsonProvince.getString("name"));
                // getString on the child object returns its JSON text, which is parsed again into
                // an object so its keys can be read.
                JSONObject jsonCityOut = new JSONObject(jsonProvince.getString("child"));
                //json城市的关系数组
                JSONArray jsonArrayCity = jsonCityOut.toJSONArray(jsonCityOut.names());
                // New lists for each province, so a province's cities and districts do not mix
                // with the previous one's.
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                ArrayList<List<String>> cityCodes = new ArrayList<>();
                for (int j = 0; j < jsonArrayCity.length(); j++) {
                    //遍历 城市
                    JSONObject jsonCity = jsonArrayCity.getJSONObject(j);
                    String city_code = (String) jsonCityOut.names().get(j);
                    String cityName = jsonCity.getString("name");
                    cities.add(cityName);  //该省份下所有城市数组

                    //遍历区县
                    district = new ArrayList<String>();
                    // Filled at the same indexes as district: a child of {"a":"X","b":"Y"} adds X
                    // and Y to district and a and b to codes.
                    ArrayList<String> codes = new ArrayList<>();
                    JSONObject jsonDistrictOut = new JSONObject(jsonCity.getString("child"));
                    //json区县的关系数组
                    JSONArray jsonArrayDistrict = jsonDistrictOut.toJSONArray(jsonDistrictOut.names());
                    for (int k = 0; k < jsonArrayDistrict.length(); k++) {
                        // District values are plain name strings, unlike provinces and cities,
                        // which are objects with name and child.
                        String districtName = jsonArrayDistrict.getString(k);
                        String area_code = (String) jsonDistrictOut.names().get(k);
                        codes.add(area_code);
                        district.add(districtName);  //该城市对应地区所有数组

                    }
                    districts.add(district);
                    cityCodes.add(codes);
                }
                districtList.add(districts);
                districtCode.add(cityCodes);
                cityList.add(cities);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Must run after parseJson, because setPicker takes the filled lists as the three wheels and
     * the callback indexes into them with the chosen positions.
     */
    private void initOptions() {
        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedCode = districtCode.get(options1).get(options2).get(options3);
                selectedProvince = provinceList.get(options1);
                selectedCity = cityList.get(options1).get(options2);
                selectedCountry = districtList.get(options1).get(options2).get(options3);
                tvChooseAdress.setTextColor(getResources().getColor(R.color.color_333333));
                tvChooseAdress.setText(selectedProvince + selectedCity + selectedCountry);
                Log.d("code", selectedCode);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.themeColor))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setContentTextSize(20)
                .setTitleSize(18)
                .isRestoreItem(true)

                .build();

        //三级选择器
        pvOptions.setPicker(provinceList, cityList, districtList);
    }

    /**
     * Reads the first row of the picked contact and fills the name and phone. Spaces are stripped
     * from the number so it can pass the 11-character check, and each field's cursor is moved to
     * the end of its text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            // Get the URI and query the content provider for the phone number
            Uri contactUri = data.getData();
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER
                    , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            // If the cursor returned is valid, get the phone number
            Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String displayName = cursor.getString(nameIndex);
                String number = cursor.getString(numberIndex);
                edtName.setText(displayName);
                edtPhone.setText(number.replace(" ", ""));
                edtName.setSelection(displayName.length());
                edtPhone.setSelection(edtPhone.getText().toString().length());
            }
            // Closes the cursor whether or not a row was read.
            if (cursor != null) {
                cursor.close();
            }
        }
    }



}
