/*
 * Declares the feedback complaint endpoints, all on the NODE_JS_FOR_PHP domain: a complaint list
 * filtered by a map the caller builds, the complaint types, and submitting a complaint. Each
 * method returns a DataMiner and reports to the given observer.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.ComplaintModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface ComplaintMiners extends MinerFactory {

    class ComplaintListEntity extends BaseDataEntity<ComplaintModel> {

    }

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/feedback/complaint_list", dataType = ComplaintListEntity.class)
    DataMiner getComplaintList(@MapParam ArrayMap<String,Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Complaint types are read as a String-to-String ArrayMap, so the whole type table arrives in
     * one response without a model class of its own.
     */
    class ComplaintTypeEntity extends BaseDataEntity<ArrayMap<String,String>> {

    }
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/feedback/get_complaint_type", dataType = ComplaintTypeEntity.class)
    DataMiner getComplaintType(DataMiner.DataMinerObserver observer);



    /**
     * Submission takes ArrayMap<String,String>, while the list call takes ArrayMap<String,Object>,
     * so every submitted value must already be text. The response is read only as the base entity.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/feedback/do_complaint", dataType = BaseDataEntity.class)
    DataMiner doComplaint(@MapParam ArrayMap<String,String> map, DataMiner.DataMinerObserver observer);


}
