/*
 * Represents one ticket spec variant read from JSON by Gson, tied to a ticket through ticketId,
 * with Lombok generating accessors, equals and hashCode.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class TicketSkuBean implements Serializable {
    @SerializedName("createdDate")
    private Long createdDate;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("id")
    private String id;


    @SerializedName("picture")
    private String picture;
    /**
     * 规格原价
     */
    @SerializedName("price")
  private Integer price;


    /**
     * A wrapper, so a missing key leaves sort null and any ordering by it must handle null.
     */
    @SerializedName("sort")
    private Integer sort;

   @SerializedName("ticketId")
    private String ticketId;

   @SerializedName("ticketSpec")
    private String ticketSpec;

    /**
     * Replaces the Lombok toString and prints all fields under the TicketSKUBean prefix.
     */
    @Override
    public String toString() {
        return "TicketSKUBean(createdDate=" + getCreatedDate() + ", delFlag=" + getDelFlag() + ", id=" + getId()
                + ", picture=" + getPicture() + ", price=" + getPrice() + ", sort=" + getSort() + ", ticketId="
                + getTicketId() + ", ticketSpec=" + getTicketSpec() + ")";
    }
}
