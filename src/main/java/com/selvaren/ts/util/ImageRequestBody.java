package com.selvaren.ts.util;

import com.blankj.utilcode.util.ImageUtils;

import h.a0;
import h.f0;

import java.io.File;

public class ImageRequestBody {

    /**
     * 根据图片文件创建 RequestBody
     *
     * @param imagePath 图片文件路径
     * @return 创建成功后的 RequestBody
     */
    public static f0 buildImageRequestBody(String imagePath) {
        // imagePath must name an existing image file. No existence check is made before the type
        // is read from it.
        File file = new File(imagePath);
        // 获取图片类型
        ImageUtils.ImageType imageType = ImageUtils.b(file);
        // 创建图片类型的 MediaType
        a0 mediaType = a0.f.b("image/" + imageType.getValue());
        // 创建 RequestBody
        f0 requestBody = f0.Companion.a(file, mediaType);
        // 返回 RequestBody
        return requestBody;
    }

}
