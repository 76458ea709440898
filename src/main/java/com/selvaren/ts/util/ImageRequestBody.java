package com.selvaren.ts.util;

import com.blankj.utilcode.util.ImageUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;

public class ImageRequestBody {

    /**
     * 根据图片文件创建 RequestBody
     *
     * @param imagePath 图片文件路径
     * @return 创建成功后的 RequestBody
     */
    public static RequestBody buildImageRequestBody(String imagePath) {
        // imagePath must name an existing image file. No existence check is made before the type
        // is read from it.
        File file = new File(imagePath);
        // 获取图片类型
        ImageUtils.ImageType imageType = ImageUtils.getImageType(file);
        // 创建图片类型的 MediaType
        MediaType mediaType = MediaType.parse("image/" + imageType.getValue());
        // 创建 RequestBody
        return RequestBody.create(mediaType, file);
    }

}
