/*
 * Declares a single GET for the message type list. It takes only the observer, and its reply is
 * typed as a list of MessageType through the nested entity.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.message.MessageType;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface MessageMiners extends MinerFactory {
        @GET(uri = "/v1/news/typelist", dataType = MessageTypeEntity.class)
        @NodeJS
        DataMiner getMessageTypeList(DataMiner.DataMinerObserver observer);

        /**
         * Exists so that dataType can name a concrete class that keeps the ArrayList<MessageType>
         * argument.
         */
        class MessageTypeEntity extends BaseDataEntity<ArrayList<MessageType>> {
        }

}
