package com.heytap.webpro.utils;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以 score 积分为 key 的配置表
 */
public class ScoreMap<V> {

    /**
     * Maps a score threshold to the config items unlocked at that score; ConcurrentHashMap rejects
     * null keys and values.
     */
    private final Map<Integer, Map<String, V>> map;

    public ScoreMap() {
        this.map = new ConcurrentHashMap<>();
    }

    /**
     * 移除全部值
     */
    public void clear() {
        map.clear();
    }

    /**
     * 查看 map 中是否含有积分 key 对应的可用配置项
     *
     * @return true 存在，false 不存在
     */
    public boolean containsKey(@Nullable Object key) {
        // Calling with a null key throws, because ConcurrentHashMap does not accept null lookups.
        return map.containsKey(key);
    }

    /**
     * 查看 map 中是否含有该配置项集合
     *
     * @return true 存在，false 不存在
     */
    public boolean containsValue(@Nullable Object key) {
        return map.containsValue(key);
    }

    /**
     * 获取全部的 entry属性
     */
    @NonNull
    public Set<Map.Entry<Integer, Map<String, V>>> entrySet() {
        return map.entrySet();
    }

    /**
     * 获取该积分对应的可用配置项集合
     *
     * @param key 积分
     * @return 该积分对应的可用配置项集合
     */
    @Nullable
    public Map<String, V> get(@Nullable Integer key) {
        return map.get(key);
    }

    /**
     * 按积分获取可用配置项
     * 剔除大于积分的配置项，并将其他可以突破的配置项合并后返回
     *
     * @param score 积分
     * @return 可用配置项
     */
    @NonNull
    public Map<String, V> getMapByScore(int score) {
        Map<String, V> scoreValueMap = new ArrayMap<>();
        if (this.map.keySet().size() > 0) {
            // Key order is not defined, so when several thresholds share an item name, which value
            // wins in the merged result is not fixed. Example: score 50 with keys 10, 50 and 80
            // merges the maps for 10 and 50 only.
            for (Integer key : this.map.keySet()) {
                if (key != null && score >= key) { //积分能够突破的配置项
                    Map<String, V> value = this.map.get(key);
                    if (value != null) {
                        scoreValueMap.putAll(value);
                    }
                }
            }
        }
        return scoreValueMap;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * 获取全部的积分(key)值
     */
    @NonNull
    public Set<Integer> keySet() {
        return map.keySet();
    }

    /**
     * 放入积分所对应的配置表，与已有配置表合并
     *
     * @param key   积分
     * @param value 配置表(key: 对应配置项名字; value: 配置项对应的内容)
     * @return 合并后的配置表
     */
    @Nullable
    public Map<String, V> put(Integer key, Map<String, V> value) {
        Map<String, V> existValue = get(key);
        if (existValue == null) {
            existValue = new ArrayMap<>();
        }

        // An empty or null value stores nothing and leaves the map unchanged; for a new key the
        // fresh empty map is returned but not kept.
        if (value != null && value.keySet().size() > 0) {
            // The stored inner map is modified in place, so anyone holding it sees the merge.
            existValue.putAll(value);
            this.map.put(key, existValue);
        }

        return existValue;
    }

    /**
     * 将外部的值拷贝到内部 map
     * 注意和{@link #putValueMap(Integer, Map)}区别.
     *
     * @param m 外部数据
     */
    public void putAll(@NonNull Map<? extends Integer, ? extends Map<String, V>> m) {
        for (Integer key : m.keySet()) {
            putValueMap(key, m.get(key));
        }
    }

    /**
     * key 相同的时候只覆盖 key 对应的 value 值内部 key 相同的值，不覆盖整个value .
     * 当 key 不存在的时候加进去
     *
     * @param key
     * @param valueMap
     */
    public void putValueMap(Integer key, Map<String, V> valueMap) {
        if (containsKey(key)) {
            Map<String, V> exValMap = get(key);
            if (exValMap == null) {
                exValMap = new ArrayMap<>();
            }
            // A null valueMap throws here for an existing key, and in map.put for a new one.
            exValMap.putAll(valueMap);
            valueMap = exValMap;
        }

        // For a new key the caller's map itself is stored, not a copy, so later changes to it show
        // up here.
        map.put(key, valueMap);
    }

    @Nullable
    public Map<String, V> remove(@Nullable Integer key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }

    /**
     * 获取全部的可用配置项集合
     */
    @NonNull
    public Collection<Map<String, V>> values() {
        return map.values();
    }
}
