/*
 * Holds one order as Gson maps it from JSON, with each field bound to the JSON key named in its
 * SerializedName annotation. Lombok generates the accessors, equals, hashCode and toString. The
 * int constants give the values that orderStatus and orderRoleType are compared against. Status
 * codes do not run in a row: 61 and 62 sit beside group buying (6) rather than after 9.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok's equals and hashCode cover every instance field, including the nested user and store
 * beans. Java serialization of an instance throws NotSerializableException if a non-null nested
 * bean's class is not Serializable.
 */
@Data
public class OrderBean implements Serializable {

    /**
     * 待支付标识
     */
    public static final int ORDER_STATUS_TO_BE_PAID = 0;

    /**
     * 已支付待发货订单标识
     */
    public static final int ORDER_STATUS_TO_BE_SHIP = 1;

    /**
     * 已发货待收货标识
     */
    public static final int ORDER_STATUS_IS_SHIPED = 2;

    /**
     * 已收货待确认完成标识
     */
    public static final int ORDER_STATUS_IS_SIGNED = 3;

    /**
     * 已退款以及售后标识
     */
    public static final int ORDER_STATUS_IS_REFUND = 4;

    /**
     * 交易完成标识
     */
    public static final int ORDER_STATUS_IS_COMPLETE = 5;

    /**
     * 拼团订单标识
     */
    public static final int ORDER_STATUS_IS_GROUP_BUYING = 6;
    /**
     * 拼团详情标识
     */
    public static final int ORDER_STATUS_IS_GROUP_BUYING_GROUP_BUYING_DETAILS = 62;
    /**
     * 拼团申请退款标识
     */
    public static final int ORDER_STATUS_IS_GROUP_BUYING_REQUEST_REFUND = 61;

    /**
     * 抢购订单标识
     */
    public static final int ORDER_STATUS_IS_PANIC_BUYING = 7;

    /**
     * 待使用
     */
    public static final int ORDER_STATUS_TO_BE_USED = 8;
    /**
     * 过期订单
     */
    public static final int ORDER_STATUS_OUT_OF_DATE = 9;

    /**
     * 拼团角色  1.团长
     */
    public static final int ORDER_ROLE_TYPE_GROUP_BUYING_HEADER = 1;
    /**
     * 拼团角色 2.团员
     */
    public static final int ORDER_ROLE_TYPE_GROUP_BUYING_MEMBER = 2;

    /**
     * 拼团角色 0.非拼团
     */
    public static final int ORDER_ROLE_TYPE_NONE = 0;

    /**
     * This key is snake case, unlike the camel-case JSON keys below, so Gson never reads it as a
     * field name of this class.
     */
    public static final String ORDER_ROLE_TYPE = "order_role_type";

    /**
     * The boxed type lets a missing JSON key stay null rather than becoming 0.
     */
    @SerializedName(value = "createdDate")
    private Long createdDate;

    /**
     * The boxed type keeps "absent" (null) apart from an explicit 0.
     */
    @SerializedName(value = "delFlag")
    private Integer delFlag;

    /**
     * Gson fills this nested object recursively from the JSON object under "tsUser". It stays null
     * when that key is missing.
     */
    @SerializedName(value = "tsUser")
    private UserBean tsUser;

    /**
     * This is filled the same way as tsUser, from "tsStore".
     */
    @SerializedName(value = "tsStore")
    private ShopBean tsStore;

    /**
     * 订单id
     */
    @SerializedName(value = "id")
    private String id;

    /**
     * 订单号
     */
    @SerializedName(value = "orderSn")
    private String orderSn;

    /**
     * 快递单号
     */
    @SerializedName(value = "expressNumber")
    private String expressNumber;

    /**
     * 快递名称
     */
    @SerializedName(value = "expressName")
    private String expressName;

    /**
     * 产品id
     */
    @SerializedName(value = "productId")
    private String productId;

    /**
     * 产品类型
     */
    @SerializedName(value = "orderProductType")
    private Integer orderProductType;

    /**
     * 商品数量
     */
    @SerializedName(value = "goodsNum")
    private Integer goodsNum;

    /**
     * 商品价格
     */
    @SerializedName(value = "goodsPrice")
    private double goodsPrice;

    /**
     * 商品名
     */
    @SerializedName(value = "goodsName")
    private String goodsName;

    /**
     * 商品图片
     */
    @SerializedName(value = "goodsPic")
    private String goodsPic;

    /**
     * 收货地址id
     */
    @SerializedName(value = "addressId")
    private String addressId;

    /**
     * 联系人姓名
     */
    @SerializedName(value = "contactName")
    private String contactName;

    /**
     * 联系电话
     */
    @SerializedName(value = "contactPhone")
    private String contactPhone;

    /**
     * 地址详细信息
     */
    @SerializedName(value = "addressDetail")
    private String addressDetail;

    /**
     * 订单类型
     */
    @SerializedName(value = "orderType")
    private Integer orderType;

    /**
     * 是否是推广订单
     */
    @SerializedName(value = "isPopularize")
    private Integer isPopularize;
    /**
     * This holds one of the ORDER_STATUS constants. Comparing it with ==, for example orderStatus
     * == ORDER_STATUS_TO_BE_SHIP, unboxes it and throws NullPointerException when the JSON had no
     * orderStatus. Integer.valueOf(1).equals(orderStatus) avoids that.
     */
    @SerializedName(value = "orderStatus")
    private Integer orderStatus;

    /**
     * 结算状态
     */
    @SerializedName(value = "settleStatus")
    private Integer settleStatus;

    /**
     * 支付方式
     */
    @SerializedName(value = "payWay")
    private Integer payWay;
    /**
     * This is a primitive double, so a missing key leaves 0.0, and an absent amount cannot be told
     * from a zero one. Binary doubles also cannot store most decimal cents exactly: 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    @SerializedName(value = "orderAmount")
    private double orderAmount;
    /**
     * Nothing in this class enforces any arithmetic between payAmount, orderAmount and
     * discountAmount. Each one is copied from JSON as it arrives.
     */
    @SerializedName(value = "payAmount")
    private double payAmount;

    /**
     * 自动确认日期
     */
    @SerializedName(value = "autoConfirmDate")
    private String autoConfirmDate;

    /**
     * skuID
     */
    @SerializedName(value = "skuId")
    private String skuId;

    /**
     * 子订单信息
     */
    @SerializedName(value = "tsOrderInfoList")
    private String tsOrderInfoList;

    /**
     * 使用的积分数
     */
    @SerializedName(value = "useIntegral")
    private String useIntegral;

    /**
     * 配送类型
     */
    @SerializedName(value = "deliveryType")
    private Integer deliveryType;

    /**
     * 优惠券id
     */
    @SerializedName(value = "couponId")
    private String couponId;

    /**
     * 优惠金额
     */
    @SerializedName(value = "discountAmount")
    private double discountAmount;
    /**
     * 订单角色
     */
    @SerializedName(value = "orderRoleType")
    private Integer orderRoleType;

    /**
     * 团ID
     */
    @SerializedName(value = "groupId")
    private String groupId;

    /**
     * 备注
     */
    @SerializedName(value = "remark")
    private String remark;
}
