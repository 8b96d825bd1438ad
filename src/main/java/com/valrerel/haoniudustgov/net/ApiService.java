package com.valrerel.haoniudustgov.net;

import com.valrerel.haoniudustgov.model.DeviceDetailInfo;
import com.valrerel.haoniudustgov.model.DeviceSearchResp;
import com.valrerel.haoniudustgov.model.DevicesResp;
import com.valrerel.haoniudustgov.model.InspectResponse;
import com.valrerel.haoniudustgov.model.ItemClean;
import com.valrerel.haoniudustgov.model.ItemExcessive;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ItemRank;
import com.valrerel.haoniudustgov.model.ItemTask;
import com.valrerel.haoniudustgov.model.Province;
import com.valrerel.haoniudustgov.model.ResultDO;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.ResultListDto;
import com.valrerel.haoniudustgov.model.YunweiResponse;
import com.valrerel.haoniudustgov.response.CheckNewVersionResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口统一服务
 *
 */
public interface ApiService {
    /**
     * 登录
     * @param account 账号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("gov/login")
    Call<ResultDto> login(@Field("account") String account,
                                               @Field("password") String password);

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("member/sendMessageCode")
    Call<ResultDto> sendMessageCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 用户信息
     */
    @GET("/mobile/member/getUserInfo")
    Call<ResultDto> getUserInfo();

    /**
     * 会员用户信息
     */
    @POST("member/getMember")
    Call<ResultDto> getMember();
    
    /**
     * 校验验证码
     * @param mobile 手机号
     * @param type 类型
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("member/checkMessageCodeTest")
    Call<ResultDto> checkMessageCode(@Field("mobile") String mobile,
                                                  @Field("type") int type,
                                                  @Field("code") String code);

    /**
     * 注册
     * @param mobile 手机号
     * @param password 密码
     * @param code 验证码
     * @param realName 真实姓名
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("member/register")
    Call<ResultDto> register(@Field("mobile") String mobile,
                                                  @Field("password") String password,
                                                  @Field("code") String code,
                                                  @Field("realName") String realName,
                                                  @Field("type") Integer type);

    /**
     * 修改会员信息
     * @param type 类型
     * @param param 参数
     */
    @FormUrlEncoded
    @POST("member/setMemberInfo")
    Call<ResultDto> setMemberInfo(@Field("type") Integer type,
                                                   @Field("param") String param);
    
    /**
     * 获取设备数据
     * @param deviceNo 设备编号
     * @return ResultDto<DeviceDetailInfo>
     */
    @FormUrlEncoded
    @POST("device/deviceDataV1")
    Call<ResultDto<DeviceDetailInfo>> getDeviceDataV1(@Field("deviceNo") String deviceNo);

    /**
     * 设备新版本获取数据
     * @param deviceNo 设备编号
     */
    @FormUrlEncoded
    @POST("device/deviceDataNew")
    Call<ResultDto> getDeviceDataNew(@Field("deviceNo") String deviceNo);
    
    /**
     * 修改密码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("member/changePwd")
    Call<ResultDto> changePassword(@Field("password") String password);
    
    /**
     * 忘记密码
     * @param mobile 手机号
     * @param type 类型
     * @param code 验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("member/forgetPwd")
    Call<ResultDto> forgetPassword(@Field("mobile") String mobile,
                                                    @Field("type") int type,
                                                    @Field("code") String code,
                                                    @Field("password") String password);

    /**
     * 搜索
     * @param govId 单位ID
     * @param keyword 关键字
     */
    @FormUrlEncoded
    @POST("gov/search")
    Call<ResultDto> search(@Field("govId") long govId, @Field("keyword") String keyword);

    /**
     * 搜索（新版）
     * @param govId 单位ID
     * @param keyword 关键字
     * @return ResultDto<DeviceSearchResp>
     */
    @FormUrlEncoded
    @POST("gov/searchNew")
    Call<ResultDto<DeviceSearchResp>> searchNew(@Field("govId") long govId, @Field("keyword") String keyword);

    /**
     * 设备监测上报
     * @param deviceNo 设备编号
     * @param name 名称
     * @param describe 描述
     */
    @FormUrlEncoded
    @POST("device/monitorReport")
    Call<ResultDto> monitorReport(@Field("deviceNo") String deviceNo, @Field("name") String name, @Field("describe") String describe);

    /**
     * 设备签到
     * @param deviceNo 设备编号
     * @param govId 单位ID
     */
    @FormUrlEncoded
    @POST("device/deviceSign")
    Call<ResultDto> signDevice(@Field("deviceNo") String deviceNo, @Field("govId") long govId);

    /**
     * 新闻中心列表接口
     */
    @GET("news/getNews")
    Call<ResultDto> getNews();

    /**
     * 新闻中心详情接口
     * @param newsId 新闻ID
     */
    @GET("news/getNewsDetails")
    Call<ResultDto> getNewsDetails(@Query("newsId") int newsId);
    /**
     * 获取消息
     */
    @POST("message/getMessages")
    Call<ResultDto> getMessages();

    /**
     * 获取报警数量
     */
    @POST("alarm/getAlarmCount")
    Call<ResultDto> getAlarmCount();

    /**
     * 设备首页
     */
    @POST("device/deviceIndex")
    Call<ResultDto> getDeviceIndex();

    /**
     * 任务派发分页查询
     * @param govId 单位ID
     * @param pageNo 页码
     * @param pageSize 分页大小
     */
    @FormUrlEncoded
    @POST("gov/pageGetDispatch")
    Call<ResultListDto<ItemTask>> getDispatchPage(@Field("govId") long govId,
                                                                          @Field("pageNo") Integer pageNo,
                                                                          @Field("pageSize") Integer pageSize);

    /**
     * 签到记录
     * @param govId 单位ID
     * @return ResultDto
     */
    @GET("gov/getSignRecord")
    Call<ResultDto> getSignRecord(@Query("govId") long govId);


    /**
     * 上传图片
     * @param fileRequestBody 文件
     */
    @POST("uploadFile/uploadFileForImage")
    Call<ResultDto> uploadImage(@Body RequestBody fileRequestBody);

    /**
     * 完成巡检
     * @param govId 单位ID
     * @param deviceId 设备ID
     * @param imgs 图片路径
     * @param content 内容
     * @param dispatchId 派单ID
     */
    @FormUrlEncoded
    @POST("gov/finishInspect")
    Call<ResultDto> finishInspect(@Field("govId") long govId,
                                         @Field("deviceId") long deviceId,
                                         @Field("imgs") String imgs,
                                         @Field("content") String content,
                                         @Field("dispatchId") Long dispatchId);

    /**
     * 巡检记录
     * @param govId 单位ID
     * @param deviceId 设备ID
     */
    @FormUrlEncoded
    @POST("gov/getInspectList")
    Call<ResultDto> getInspectList(@Field("govId") long govId, @Field("deviceId") long deviceId);

    /**
     * 获取单位设备列表
     * @param govId 单位ID
     * @param queryType 查询类型
     */
    @FormUrlEncoded
    @POST("gov/getGovDeviceList")
    Observable<ResultDto<DevicesResp>> getGovDeviceList(@Field("govId") long govId,
                                                       @Field("queryType") int queryType);

    /**
     * 获取单位设备列表
     * @param govId 单位ID
     * @param queryType 查询类型
     * @return Observable<ResultDto<DevicesResp>>
     */
    @FormUrlEncoded
    @POST("gov/getGovDeviceListNew")
    Observable<ResultDto<DevicesResp>> getGovDeviceListNew(@Field("govId") long govId,
                                                                         @Field("queryType") int queryType);

    /**
     * 获取污染排名
     * @param govId 单位ID
     * @return ResultDto<List<ItemRank>>
     */
    @FormUrlEncoded
    @POST("gov/getPollutionRank")
    Call<ResultDto<List<ItemRank>>> getPollutionRank(@Field("govId") long govId);

    /**
     * 获取污染排名
     * @param govId 单位ID
     */
    @FormUrlEncoded
    @POST("gov/getPollutionRank")
    Call<ResultDto> getGovPollutionRank(@Field("govId") long govId);

    /**
     * 根据设备编号获取巡检记录
     * @param deviceNo 设备编号
     * @return ResultDto<InspectResponse>
     */
    @FormUrlEncoded
    @POST("gov/getInspectListByDeviceId")
    Call<ResultDto<InspectResponse>> getInspectListByDeviceId(@Field("deviceNo") String deviceNo);

    /**
     * 最新版本
     * @param type 类型
     * @return ResultDto<CheckNewVersionResponse>
     */
    @FormUrlEncoded
    @POST("update/getVersion")
    Call<ResultDto<CheckNewVersionResponse>> getVersion(@Field("type") int type);

    /**
     * 获取用户协议
     */
    @GET("mobile/member/userProtocol")
    Call<ResultDto> getUserProtocol();

    /**
     * 免登录获取巡检记录
     * @param deviceNo 设备编号
     * @return ResultDto<YunweiResponse>
     */
    @FormUrlEncoded
    @POST("construction/getInspectListNOAuth")
    Call<ResultDto<YunweiResponse>> getInspectListNoAuth(@Field("deviceNo") String deviceNo);

    /**
     * 根据省获取地级市
     * @param provincesId 省级ID
     */
    @FormUrlEncoded
    @POST("city/getCities")
    Call<ResultDO<List<Province>>> getCities(@Field("provincesId") long provincesId);

    /**
     * 根据地级市获取县级市
     * @param cityId 地级市ID
     */
    @FormUrlEncoded
    @POST("city/getDistricts")
    Call<ResultDO<List<Province>>> getDistricts(@Field("cityId") long cityId);

    /**
     * 获取省信息
     */
    @POST("city/getProvinces")
    Call<ResultDO<List<Province>>> getProvinces();
    /**
     * 获取街道数据
     * @param countyId 县级市ID
     */
    @FormUrlEncoded
    @POST("city/getStreets")
    Call<ResultDO<List<Province>>> getStreets(@Field("countyId") int countyId);

    /**
     * 获取会员设备列表
     * @param memberId 会员ID
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @return ResultDto<List<ItemMyDevice>>
     */
    @FormUrlEncoded
    @POST("/device/getByMemberId")
    Call<ResultDto<List<ItemMyDevice>>> getMyDevices(@Field("memberId") long memberId,
                                                                        @Field("pageNo") int pageNo,
                                                                        @Field("pageSize") int pageSize);

    /**
     * 设备检测上报记录
     * @param deviceNo 设备编号
     * @param pageNo 页码
     * @param pageSize 分页大小
     */
    @GET("device/reportList")
    Call<ResultDto> getReportList(@Query("deviceNo") String deviceNo,
                                             @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize);

    /**
     * 超标记录
     * @param deviceNo 设备编号
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @return ResultListDto<ItemExcessive>
     */
    @GET("device/excessiveRecord")
    Call<ResultListDto<ItemExcessive>> getExcessiveRecords(@Query("deviceNo") String deviceNo,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 获取开关状态
     * @param deviceNo 设备编号
     */
    @FormUrlEncoded
    @POST("device/getSwitchStatus")
    Call<ResultDto> getSwitchStatus(@Field("deviceNo") String deviceNo);


    /**
     * 清洗列表
     * @param deviceNo 设备编号
     * @return ResultDto<List<ItemClean>>
     */
    @GET("device/mineWashList")
    Call<ResultDto<List<ItemClean>>> getMineWashList(@Query("deviceNo") String deviceNo);

    /**
     * banner 业务列表
     */
    @GET("banner/businessBanner")
    Call<ResultDto> getBusinessBanner();

    /**
     * 获取文档
     * @param type 文档类型
     */
    @FormUrlEncoded
    @POST("update/getDoc")
    Call<ResultDto> getDoc(@Field("type") int type);
}
