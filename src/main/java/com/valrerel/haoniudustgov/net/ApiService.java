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

import e.a.b0;

import i.d0;

import java.util.List;

import l.s.e_2;
import l.s.f_2;
import l.s.l_2;
import l.s.o;
import l.s.q;
import l.s.t;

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
    @e_2
    @o("gov/login")
    l.b_2<ResultDto> login(@l.s.c_2("account") String account,
                                               @l.s.c_2("password") String password);

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param type 类型
     */
    @e_2
    @o("member/sendMessageCode")
    l.b_2<ResultDto> sendMessageCode(@l.s.c_2("mobile") String mobile, @l.s.c_2("type") int type);

    /**
     * 用户信息
     */
    @f_2("/mobile/member/getUserInfo")
    l.b_2<ResultDto> getUserInfo();

    /**
     * 会员用户信息
     */
    @o("member/getMember")
    l.b_2<ResultDto> getMember();
    
    /**
     * 校验验证码
     * @param mobile 手机号
     * @param type 类型
     * @param code 验证码
     */
    @e_2
    @o("member/checkMessageCodeTest")
    l.b_2<ResultDto> checkMessageCode(@l.s.c_2("mobile") String mobile,
                                                  @l.s.c_2("type") int type,
                                                  @l.s.c_2("code") String code);

    /**
     * 注册
     * @param mobile 手机号
     * @param password 密码
     * @param code 验证码
     * @param realName 真实姓名
     * @param type 类型
     */
    @e_2
    @o("member/register")
    l.b_2<ResultDto> register(@l.s.c_2("mobile") String mobile,
                                                  @l.s.c_2("password") String password,
                                                  @l.s.c_2("code") String code,
                                                  @l.s.c_2("realName") String realName,
                                                  @l.s.c_2("type") Integer type);

    /**
     * 修改会员信息
     * @param type 类型
     * @param param 参数
     */
    @e_2
    @o("member/setMemberInfo")
    l.b_2<ResultDto> setMemberInfo(@l.s.c_2("type") Integer type,
                                                   @l.s.c_2("param") String param);
    
    /**
     * 获取设备数据
     * @param deviceNo 设备编号
     * @return ResultDto<DeviceDetailInfo>
     */
    @e_2
    @o("device/deviceDataV1")
    l.b_2<ResultDto<DeviceDetailInfo>> getDeviceDataV1(@l.s.c_2("deviceNo") String deviceNo);

    /**
     * 设备新版本获取数据
     * @param deviceNo 设备编号
     */
    @e_2
    @o("device/deviceDataNew")
    l.b_2<ResultDto> getDeviceDataNew(@l.s.c_2("deviceNo") String deviceNo);
    
    /**
     * 修改密码
     * @param password 密码
     */
    @e_2
    @o("member/changePwd")
    l.b_2<ResultDto> changePassword(@l.s.c_2("password") String password);
    
    /**
     * 忘记密码
     * @param mobile 手机号
     * @param type 类型
     * @param code 验证码
     * @param password 密码
     */
    @e_2
    @o("member/forgetPwd")
    l.b_2<ResultDto> forgetPassword(@l.s.c_2("mobile") String mobile,
                                                    @l.s.c_2("type") int type,
                                                    @l.s.c_2("code") String code,
                                                    @l.s.c_2("password") String password);

    /**
     * 搜索
     * @param govId 单位ID
     * @param keyword 关键字
     */
    @e_2
    @o("gov/search")
    l.b_2<ResultDto> search(@l.s.c_2("govId") long govId, @l.s.c_2("keyword") String keyword);

    /**
     * 搜索（新版）
     * @param govId 单位ID
     * @param keyword 关键字
     * @return ResultDto<DeviceSearchResp>
     */
    @e_2
    @o("gov/searchNew")
    l.b_2<ResultDto<DeviceSearchResp>> searchNew(@l.s.c_2("govId") long govId, @l.s.c_2("keyword") String keyword);

    /**
     * 设备监测上报
     * @param deviceNo 设备编号
     * @param name 名称
     * @param describe 描述
     */
    @e_2
    @o("device/monitorReport")
    l.b_2<ResultDto> monitorReport(@l.s.c_2("deviceNo") String deviceNo, @l.s.c_2("name") String name, @l.s.c_2("describe") String describe);

    /**
     * 设备签到
     * @param deviceNo 设备编号
     * @param govId 单位ID
     */
    @e_2
    @o("device/deviceSign")
    l.b_2<ResultDto> signDevice(@l.s.c_2("deviceNo") String deviceNo, @l.s.c_2("govId") long govId);

    /**
     * 新闻中心列表接口
     */
    @f_2("news/getNews")
    l.b_2<ResultDto> getNews();

    /**
     * 新闻中心详情接口
     * @param newsId 新闻ID
     */
    @f_2("news/getNewsDetails")
    l.b_2<ResultDto> getNewsDetails(@t("newsId") int newsId);
    /**
     * 获取消息
     */
    @o("message/getMessages")
    l.b_2<ResultDto> getMessages();

    /**
     * 获取报警数量
     */
    @o("alarm/getAlarmCount")
    l.b_2<ResultDto> getAlarmCount();

    /**
     * 设备首页
     */
    @o("device/deviceIndex")
    l.b_2<ResultDto> getDeviceIndex();

    /**
     * 任务派发分页查询
     * @param govId 单位ID
     * @param pageNo 页码
     * @param pageSize 分页大小
     */
    @e_2
    @o("gov/pageGetDispatch")
    l.b_2<ResultListDto<ItemTask>> getDispatchPage(@l.s.c_2("govId") long govId,
                                                                          @l.s.c_2("pageNo") Integer pageNo,
                                                                          @l.s.c_2("pageSize") Integer pageSize);

    /**
     * 签到记录
     * @param govId 单位ID
     * @return ResultDto
     */
    @f_2("gov/getSignRecord")
    l.b_2<ResultDto> getSignRecord(@t("govId") long govId);


    /**
     * 上传图片
     * @param fileRequestBody 文件
     */
    @l_2
    @o("uploadFile/uploadFileForImage")
    l.b_2<ResultDto> uploadImage(@q("fileName") d0 fileRequestBody);

    /**
     * 完成巡检
     * @param govId 单位ID
     * @param deviceId 设备ID
     * @param imgs 图片路径
     * @param content 内容
     * @param dispatchId 派单ID
     */
    @e_2
    @o("gov/finishInspect")
    l.b_2<ResultDto> finishInspect(@l.s.c_2("govId") long govId,
                                         @l.s.c_2("deviceId") long deviceId,
                                         @l.s.c_2("imgs") String imgs,
                                         @l.s.c_2("content") String content,
                                         @l.s.c_2("dispatchId") Long dispatchId);

    /**
     * 巡检记录
     * @param govId 单位ID
     * @param deviceId 设备ID
     */
    @e_2
    @o("gov/getInspectList")
    l.b_2<ResultDto> getInspectList(@l.s.c_2("govId") long govId, @l.s.c_2("deviceId") long deviceId);

    /**
     * 获取单位设备列表
     * @param govId 单位ID
     * @param queryType 查询类型
     */
    @e_2
    @o("gov/getGovDeviceList")
    b0<ResultDto> getGovDeviceList(@l.s.c_2("govId") long govId,
                                                       @l.s.c_2("queryType") int queryType);

    /**
     * 获取单位设备列表
     * @param govId 单位ID
     * @param queryType 查询类型
     * @return Observable<ResultDto<DevicesResp>>
     */
    @e_2
    @o("gov/getGovDeviceListNew")
    b0<ResultDto<DevicesResp>> getGovDeviceListNew(@l.s.c_2("govId") long govId,
                                                                         @l.s.c_2("queryType") int queryType);

    /**
     * 获取污染排名
     * @param govId 单位ID
     * @return ResultDto<List<ItemRank>>
     */
    @e_2
    @o("gov/getPollutionRank")
    l.b_2<ResultDto<List<ItemRank>>> getPollutionRank(@l.s.c_2("govId") long govId);

    /**
     * 获取污染排名
     * @param govId 单位ID
     */
    @e_2
    @o("gov/getPollutionRank")
    l.b_2<ResultDto> getGovPollutionRank(@l.s.c_2("govId") long govId);

    /**
     * 根据设备编号获取巡检记录
     * @param deviceNo 设备编号
     * @return ResultDto<InspectResponse>
     */
    @e_2
    @o("gov/getInspectListByDeviceId")
    l.b_2<ResultDto<InspectResponse>> getInspectListByDeviceId(@l.s.c_2("deviceNo") String deviceNo);

    /**
     * 最新版本
     * @param type 类型
     * @return ResultDto<CheckNewVersionResponse>
     */
    @e_2
    @o("update/getVersion")
    l.b_2<ResultDto<CheckNewVersionResponse>> getVersion(@l.s.c_2("type") int type);

    /**
     * 获取用户协议
     */
    @f_2("mobile/member/userProtocol")
    l.b_2<ResultDto> getUserProtocol();

    /**
     * 免登录获取巡检记录
     * @param deviceNo 设备编号
     * @return ResultDto<YunweiResponse>
     */
    @e_2
    @o("construction/getInspectListNOAuth")
    l.b_2<ResultDto<YunweiResponse>> getInspectListNoAuth(@l.s.c_2("deviceNo") String deviceNo);

    /**
     * 根据省获取地级市
     * @param provincesId 省级ID
     */
    @e_2
    @o("city/getCities")
    l.b_2<ResultDO<List<Province>>> getCities(@l.s.c_2("provincesId") long provincesId);

    /**
     * 根据地级市获取县级市
     * @param cityId 地级市ID
     */
    @e_2
    @o("city/getDistricts")
    l.b_2<ResultDO<List<Province>>> getDistricts(@l.s.c_2("cityId") long cityId);

    /**
     * 获取省信息
     */
    @o("city/getProvinces")
    l.b_2<ResultDO<List<Province>>> getProvinces();
    /**
     * 获取街道数据
     * @param countyId 县级市ID
     */
    @e_2
    @o("city/getStreets")
    l.b_2<ResultDO<List<Province>>> getStreets(@l.s.c_2("countyId") int countyId);

    /**
     * 获取会员设备列表
     * @param memberId 会员ID
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @return ResultDto<List<ItemMyDevice>>
     */
    @e_2
    @o("/device/getByMemberId")
    l.b_2<ResultDto<List<ItemMyDevice>>> getMyDevices(@l.s.c_2("memberId") long memberId,
                                                                        @l.s.c_2("pageNo") int pageNo,
                                                                        @l.s.c_2("pageSize") int pageSize);

    /**
     * 设备检测上报记录
     * @param deviceNo 设备编号
     * @param pageNo 页码
     * @param pageSize 分页大小
     */
    @f_2("device/reportList")
    l.b_2<ResultDto> getReportList(@t("deviceNo") String deviceNo,
                                             @t("pageNo") int pageNo,
                                             @t("pageSize") int pageSize);

    /**
     * 超标记录
     * @param deviceNo 设备编号
     * @param pageNo 页码
     * @param pageSize 分页大小
     * @return ResultListDto<ItemExcessive>
     */
    @f_2("device/excessiveRecord")
    l.b_2<ResultListDto<ItemExcessive>> getExcessiveRecords(@t("deviceNo") String deviceNo,
                                                                                @t("pageNo") int pageNo,
                                                                                @t("pageSize") int pageSize);

    /**
     * 获取开关状态
     * @param deviceNo 设备编号
     */
    @e_2
    @o("device/getSwitchStatus")
    l.b_2<ResultDto> getSwitchStatus(@l.s.c_2("deviceNo") String deviceNo);


    /**
     * 清洗列表
     * @param deviceNo 设备编号
     * @return ResultDto<List<ItemClean>>
     */
    @f_2("device/mineWashList")
    l.b_2<ResultDto<List<ItemClean>>> getMineWashList(@t("deviceNo") String deviceNo);

    /**
     * banner 业务列表
     */
    @f_2("banner/businessBanner")
    l.b_2<ResultDto> getBusinessBanner();

    /**
     * 获取文档
     * @param type 文档类型
     */
    @e_2
    @o("update/getDoc")
    l.b_2<ResultDto> getDoc(@l.s.c_2("type") int type);
}
