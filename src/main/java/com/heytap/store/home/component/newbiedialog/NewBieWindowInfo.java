/*
 * Holds the popup's configuration strings and an optional JSON action object behind plain getters
 * and setters. The dialog reads the main title, description and button text from it. The button
 * text comes from the action's "text" member when that can be read as a string, and otherwise from
 * the stored buttonText.
 */
package com.heytap.store.home.component.newbiedialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NewBieWindowInfo {
    private String id;
    private String moduleId;
    private String moduleKey;
    private String modelType;
    private String publishTime;
    private String showBannerByModel;
    private String activityCode;
    private String totalValue;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String receiveRewardList;
    private String mainTitle;
    private String description;
    private String buttonText;
    private String moduleJson;
    /**
     * Optional; when set, its "text" member takes precedence over buttonText in getButtonText.
     */
    private JsonObject action;

    public JsonObject getAction() {
        return action;
    }

    public void setAction(JsonObject action) {
        this.action = action;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Falls back to buttonText when there is no action, no "text" member, or a member that cannot
     * be read as a string, such as a JSON null or object, whose getAsString throws.
     */
    public String getButtonText() {
        if (action != null) {
            try {
                JsonElement jsonElement = action.get("text");
                if (jsonElement != null) {
                    return jsonElement.getAsString();
                }
            }catch (Exception e){
                // fall back to the plain button text
            }
        }
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setBtnTextFromAction() {

    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShowBannerByModel() {
        return showBannerByModel;
    }

    public void setShowBannerByModel(String showBannerByModel) {
        this.showBannerByModel = showBannerByModel;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getReceiveRewardList() {
        return receiveRewardList;
    }

    public void setReceiveRewardList(String receiveRewardList) {
        this.receiveRewardList = receiveRewardList;
    }

    public String getModuleJson() {
        return moduleJson;
    }

    public void setModuleJson(String moduleJson) {
        this.moduleJson = moduleJson;
    }
}
