/*
 * Gson mapping of membership data that holds user-to-level links and level definitions as two
 * lists of nested DTOs with getters only.
 */
package com.selvaren.ts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MemberLevelInfoBean {

    /**
     * Stays null rather than empty when the key is absent from the JSON, so callers must check it
     * before iterating.
     */
    @SerializedName("userAndLevelList")
    private List<UserAndLevelListDTO> userAndLevelList;
    @SerializedName("levels")
    private List<LevelsDTO> levels;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class UserAndLevelListDTO {

        @SerializedName("createdDate")
        private Long createdDate;
        /**
         * Integer wrapper, so a missing key leaves null rather than 0, and unboxing it without a
         * check throws NullPointerException.
         */
        @SerializedName("delFlag")
        private Integer delFlag;
        @SerializedName("id")
        private String id;
        @SerializedName("userId")
        private String userId;
        @SerializedName("levelId")
        private String levelId;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class LevelsDTO {

        @SerializedName("createdDate")
        private Long createdDate;
        @SerializedName("delFlag")
        private Integer delFlag;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("levelInfo")
        private String levelInfo;
        /**
         * Kept exactly as read; nothing in this class orders levels by it, so callers must sort
         * the list themselves.
         */
        @SerializedName("sort")
        private Integer sort;
        @SerializedName("productId")
        private String productId;
        @SerializedName("skuId")
        private String skuId;
        @SerializedName("productType")
        private Integer productType;
    }
}
