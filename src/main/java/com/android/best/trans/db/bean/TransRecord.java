/*
 * Maps one saved translation to a row of the OrmLite table trans_record, holding the source and
 * target language values and the original and translated text. The annotation names
 * TransRecordDaoImp as the DAO class for this table.
 */
package com.android.best.trans.db.bean;

import com.android.best.trans.db.dao.TransRecordDaoImp;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "trans_record", daoClass = TransRecordDaoImp.class)
public class TransRecord implements Serializable {
    /**
     * generatedId makes the database assign the key on insert, so a record built in code has a
     * null id until it is stored.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String originLang;
    @DatabaseField
    private String targetLang;
    @DatabaseField
    private String originText;
    @DatabaseField
    private String targetText;

    /**
     * OrmLite uses this no-argument constructor to create objects when it reads rows.
     */
    public TransRecord() {
    }

    /**
     * Leaves id null so the database assigns it when the record is created.
     */
    public TransRecord(String originLang, String targetLang, String originText, String targetText) {
        this.originLang = originLang;
        this.targetLang = targetLang;
        this.originText = originText;
        this.targetText = targetText;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOriginLang() {
        return originLang;
    }

    public void setOriginLang(String originLang) {
        this.originLang = originLang;
    }

    public String getTargetLang() {
        return targetLang;
    }

    public void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
}
