package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.annotation.Sign;
import com.jalrator.android.framework.data.annotation.SignDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.UploadImage;

import java.util.ArrayList;

public interface UploadMiners extends MinerFactory {
    @POST(dataType = UploadImageEntity.class, uri = "goods")
    @PHP(PhpDomain.DaiFa)
    DataMiner uploadGoodsImage(@Param("name") String methodName,
                               @File("imgupload") UploadFile uploadFile,
                               @Param("op") String op,
                               @MapParam ArrayMap<String, String> parmas,
                               DataMiner.DataMinerObserver observer);

    /**
     * uploadImageWithType and uploadShopImage share one endpoint and one signing domain. They
     * differ only in the type_limit field.
     */
    @POST(dataType = UploadImageNodeEntity.class, uri = "?act=api&op=img_upload")
    @NodeJS(NodeJsDomain.NODE_JS_SHOP)
    @Sign(SignDomain.PHP_ONE)
    DataMiner uploadImageWithType(@File("image_name") UploadFile uploadFile,
                                  @Param("default_dir") String dir,
                                  @Param("type_limit") String typeLimit,
                                  DataMiner.DataMinerObserver observer);

    @POST(dataType = UploadImageNodeEntity.class, uri = "?act=api&op=img_upload")
    @NodeJS(NodeJsDomain.NODE_JS_SHOP)
    @Sign(SignDomain.PHP_ONE)
    DataMiner uploadShopImage(@File("image_name") UploadFile uploadFile,
                              @Param("default_dir") String dir,
                              DataMiner.DataMinerObserver observer);

    /**
     * Same "goods" endpoint as uploadGoodsImage, but it sends an encoded image URL in place of a
     * file.
     */
    @POST(dataType = UploadImageEntity.class, uri = "goods")
    @PHP(PhpDomain.DaiFa)
    DataMiner uploadEncodedImageUrl(@Param("op") String op,
                                    @Param("encode_image_url") String encodedImageUrl,
                                    DataMiner.DataMinerObserver observer);

    /**
     * The payload is a list of strings, the shape UplaodImgaeParser builds from a bare JSON array.
     */
    class UploadImageEntity extends BaseDataEntity<ArrayList<String>> {

    }

    class UploadImageNodeEntity extends BaseDataEntity<UploadImage> {

    }

    /**
     * Maps a bare JSON array of strings into an entity. Status is 0 with the list when parsing
     * yields a list. It is 1 with the raw text as message when parsing yields null, and -1 when
     * the body is null or empty.
     */
    class UplaodImgaeParser implements JsonParser {

        @Override
        public Object parse(String jsonStr) {
            UploadImageEntity entity = new UploadImageEntity();
            if (StringUtil.isNotEmpty(jsonStr)) {
                ArrayList<String> imageUrls = ZJson.parseArray(jsonStr, String.class);
                if (imageUrls != null) {
                    entity.setResponseStatus(0);
                    entity.setResponseData(imageUrls);
                } else {
                    entity.setResponseStatus(1);
                    entity.setResponseMsg(jsonStr);
                }
            } else {
                entity.setResponseStatus(-1);
            }
            return entity;
        }
    }

    /**
     * Reads the object under "data" and parses it as UploadImage. Status is 0 with the object, 1
     * with the raw data text as message when that parse yields null, and -1 for an empty body.
     */
    class UploadImageParserForRefundOrAvatar implements JsonParser {

        @Override
        public Object parse(String jsonStr) {
            UploadImageNodeEntity entity = new UploadImageNodeEntity();
            if (StringUtil.isNotEmpty(jsonStr)) {
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                String dataStr = jsonObject.getString("data");
                UploadImage uploadImage = ZJson.parseObject(dataStr, UploadImage.class);
                if (uploadImage != null) {
                    entity.setResponseStatus(0);
                    entity.setResponseData(uploadImage);
                } else {
                    entity.setResponseStatus(1);
                    entity.setResponseMsg(dataStr);
                }
            } else {
                entity.setResponseStatus(-1);
            }
            return entity;
        }
    }
}
