/*
 * Gson model for a knowledge menu: one knowledge-base entry, a list of such entries and a category
 * list, each bound to its JSON key by @SerializedName. The @Expose marks matter only when the Gson
 * instance is built to exclude unexposed fields.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowledgeMenu {

    /**
     * Maps the literal $id key. Java allows $ in identifiers, so the field and its accessors keep
     * that spelling.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("KnowledgeBase")
    @Expose
    private KnowledgeBaseList knowledgeBase;
    @SerializedName("KnowledgeBaseList")
    @Expose
    private List<KnowledgeBaseList> knowledgeBaseList = null;
    @SerializedName("CategoryList")
    @Expose
    private List<KnowledgeCategoryList> categoryList = null;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public List<KnowledgeBaseList> getKnowledgeBaseList() {
        return knowledgeBaseList;
    }

    public void setKnowledgeBaseList(List<KnowledgeBaseList> knowledgeBaseList) {
        this.knowledgeBaseList = knowledgeBaseList;
    }

    public List<KnowledgeCategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<KnowledgeCategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    public KnowledgeBaseList getKnowledgeBase() {
        return knowledgeBase;
    }

    public void setKnowledgeBase(KnowledgeBaseList knowledgeBase) {
        this.knowledgeBase = knowledgeBase;
    }
}
