package com.jalrator.android.framework.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its miners one after another, in the order they were added: each creator gets the miner
 * before it and the group's own observer, and the next starts only after the one before succeeds.
 * The outer observer gets one onDataSuccess when all have succeeded, or the first error.
 */
public class DataMinerGroup extends DataMiner {

    public interface MinerCreator {
        DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver observer);
    }

    private final List<MinerCreator> creators = new ArrayList<>();
    private final List<DataMiner> miners = new ArrayList<>();

    public DataMinerGroup(DataMinerObserver observer) {
        super(observer);
    }

    public void addMiner(MinerCreator creator) {
        creators.add(creator);
    }

    public void addMinerCreator(MinerCreator creator) {
        creators.add(creator);
    }

    @Override
    public void start(FetchType fetchType) {
        miners.clear();
        next(null, fetchType);
    }

    private void next(DataMiner lastMiner, final FetchType fetchType) {
        if (miners.size() == creators.size()) {
            getObserver().onDataSuccess(this);
            return;
        }
        DataMiner miner = creators.get(miners.size()).createMiner(lastMiner, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                next(miner, fetchType);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMinerError error) {
                return getObserver().onDataError(DataMinerGroup.this, error);
            }
        });
        miners.add(miner);
        miner.start(fetchType);
    }

    /** The entity of the index-th miner, in the order of the add calls. */
    public <E> E getDataEntity(int index) {
        return miners.get(index).getData();
    }

    public Object getDataAt(int index) {
        return getDataEntity(index);
    }

    public Object getMiner(int index) {
        return getDataEntity(index);
    }
}
