/*
 * Holds one ticket record read from JSON by Gson, with Lombok @Data generating accessors and
 * object methods for every field except the hand-written picture getter. The picture field stores
 * several values joined by commas: getTicketPicture returns the first, and getAllTicketPicture
 * returns the whole list.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TicketBean implements Serializable {

    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;
    @SerializedName("ticketName")
    private String ticketName;
    @SerializedName("ticketDescription")
    private String ticketDescription;
    @SerializedName("ticketPicture")
    private String ticketPicture;
    @SerializedName("ticketAddress")
    private String ticketAddress;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("oldPrice")
    private Double oldPrice;
    @SerializedName("nowPrice")
    private Double nowPrice;
    @SerializedName("ticketSale")
    private Integer ticketSale;
    @SerializedName("limitNumber")
    private Integer limitNumber;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("ticketDetail")
    private String ticketDetail;
    @SerializedName("activityStatus")
    private Integer activityStatus;
    @SerializedName("ticketStatus")
    private Integer ticketStatus;
    @SerializedName("ticketStock")
    private Integer ticketStock;
    @SerializedName("isCollect")
    private Integer isCollect;

    @SerializedName("skuList")
    private List<TicketSkuBean> skuList;

    /**
     * Being a primitive float, this field keeps 0.0 rather than null when the JSON lacks the key.
     */
    @SerializedName("star")
    private float star;

    /**
     * Returns the first picture of the comma-separated picture list.
     */
    public String getTicketPicture() {
        // Lombok skips its own getter because this one exists, and its generated toString, equals
        // and hashCode call getters by default, so they see only the first picture.
        if (ticketPicture!=null&&!ticketPicture.isEmpty()){
            // For "a.jpg,b.jpg" the split yields [a.jpg, b.jpg] and a.jpg is returned, while a
            // leading comma makes the first element an empty string.
            String[] split = ticketPicture.split(",");
            return split[0];
        }else {
            return null;
        }
    }

    /**
     * Returns all pictures of the comma-separated picture list.
     */
    public String[] getAllTicketPicture(){
        if (ticketPicture!=null&&!ticketPicture.isEmpty()){
            String[] split = ticketPicture.split(",");
            return split;
        }else {
            return null;
        }
    }
}
