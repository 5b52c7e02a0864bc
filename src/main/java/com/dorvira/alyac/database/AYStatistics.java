/*
 * Keeps usage counters and the last statistics send time in the AY_STATISTICS shared preferences,
 * each wrapped in a DataSetInt or DataSetLong bound to its key. The constructor either seeds every
 * key with its default through Initalize or binds the fields to values already stored.
 * canSendStatistics decides whether a send is due and records the answer in lastCheckCanSend,
 * which sendCompleteSettingValue reads afterwards, so canSendStatistics must run first. After a
 * send the whole store is cleared and reseeded, so counters restart at their defaults and only the
 * new send time is written on top.
 */
package com.dorvira.alyac.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvira.alyac.AYApp;
import com.dorvira.common.PreferenceType.DataSetInt;
import com.dorvira.common.PreferenceType.DataSetLong;

public class AYStatistics {

    SharedPreferences con;

    /**
     * Name of the private SharedPreferences file that holds every key used below.
     */
    final static String STATSTICS_NAME = "AY_STATISTICS";

    /**
     * Milliseconds of the last completed send; the default -1 means none yet, which
     * canSendStatistics treats as due.
     */
    DataSetLong lastSendTime ;

    DataSetInt appLaunch;

    //Scan
    DataSetInt scanTouch  ;
    DataSetInt scanTab ;
    DataSetInt scanException ;
    DataSetInt scanStat ;

    //AppManager
    DataSetInt    appEntireTouch ;
    DataSetInt    appEntireTab ;
    DataSetInt    appWarningTab ;
    DataSetInt    appRunningTab ;

    //SpamBlock
    DataSetInt spamBlockTouch ;
    DataSetInt spamBlockTab ;
    DataSetInt     spamRegister ;

    DataSetInt    update ;
    DataSetInt   updateNotifyYes ;
    DataSetInt    updateNotifyNo ;
    DataSetInt     use3gCheckOnPopup ;
    DataSetInt     useWifiCheckOnPopup ;


    public DataSetInt getAppLaunch() {
        return appLaunch;
    }

    public DataSetInt getScanTouch() {
        return scanTouch;
    }

    public DataSetInt getScanTab() {
        return scanTab;
    }

    public DataSetInt getScanException() {
        return scanException;
    }

    public DataSetInt getScanStat() {
        return scanStat;
    }

    public DataSetInt getAppEntireTouch() {
        return appEntireTouch;
    }

    public DataSetInt getAppEntireTab() {
        return appEntireTab;
    }

    public DataSetInt getAppWarningTab() {
        return appWarningTab;
    }

    public DataSetInt getAppRunningTab() {
        return appRunningTab;
    }

    public DataSetInt getSpamBlockTouch() {
        return spamBlockTouch;
    }

    public DataSetInt getSpamBlockTab() {
        return spamBlockTab;
    }

    public DataSetInt getSpamRegister() {
        return spamRegister;
    }

    public DataSetInt getUpdateTouch() {
        return update;
    }

    public DataSetInt getUpdateNotifyYes() {
        return updateNotifyYes;
    }

    public DataSetInt getUpdateNotifyNo() {
        return updateNotifyNo;
    }

    public DataSetInt getUse3gCheckOnPopup() {
        return use3gCheckOnPopup;
    }

    public DataSetInt getUseWifiCheckOnPopup() {
        return useWifiCheckOnPopup;
    }

    public AYStatistics(Context context){

        con = context.getSharedPreferences(STATSTICS_NAME, Context.MODE_PRIVATE);
        // Initalize returns true only when it seeded defaults, and in that case it has already
        // assigned every field; otherwise the fields are bound here to the existing keys without
        // an editor.
        if(!Initalize()){

            lastSendTime = new DataSetLong("lastSendTime", -1, con) ;

            appLaunch = new DataSetInt("appLaunch", 0, con) ;

            //Scan
            scanTouch  = new DataSetInt("scanTouch", 0, con) ;
            scanTab = new DataSetInt("scanTab", 0, con);
            scanException = new DataSetInt("scanException", 0, con) ;
            scanStat = new DataSetInt("scanStat", 0, con) ;



            //AppManager
            appEntireTouch  = new DataSetInt("appEntireTouch", 0, con) ;
            appEntireTab = new DataSetInt("appEntireTab", 0, con) ;
            appWarningTab = new DataSetInt("appWarningTab", 0, con) ;
            appRunningTab = new DataSetInt("appRunningTab", 0, con) ;

            //SpamBlock
            spamBlockTouch  = new DataSetInt("spamBlockTouch", 0, con) ;
            spamBlockTab  = new DataSetInt("spamBlockTab", 0, con) ;
            spamRegister = new DataSetInt("spamRegister", 0, con) ;

            update   = new DataSetInt("update", 0, con) ;
            updateNotifyYes =  new DataSetInt("updateNotifyYes", 0, con) ;
            updateNotifyNo = new DataSetInt("updateNotifyNo", 0, con) ;
            use3gCheckOnPopup  = new DataSetInt("use3gCheckOnPopup", 0, con) ;
            useWifiCheckOnPopup  = new DataSetInt("useWifiCheckOnPopup", 0, con) ;
        }





    }

    /**
     * Seeds all keys only when lastSendTime is absent, using that one key as the marker of a fresh
     * or cleared store. All defaults go through one editor and one commit, so they are written
     * together. Returns true when it seeded and false when the store already existed, in which
     * case no field is touched.
     */
    public boolean Initalize(){

        boolean isInit = false ;

        if(!con.contains("lastSendTime"))
        {
            isInit = true ;

            SharedPreferences.Editor editor = con.edit() ;

            lastSendTime = new DataSetLong("lastSendTime", -1, con, editor) ;

            appLaunch = new DataSetInt("appLaunch", 0, con, editor) ;

            //Scan
            scanTouch  = new DataSetInt("scanTouch", 0, con, editor) ;
            scanTab = new DataSetInt("scanTab", 0, con, editor);
            scanException = new DataSetInt("scanException", 0, con, editor) ;
            scanStat = new DataSetInt("scanStat", 0, con, editor) ;



            //AppManager
            appEntireTouch  = new DataSetInt("appEntireTouch", 0, con, editor) ;
            appEntireTab = new DataSetInt("appEntireTab", 0, con, editor) ;
            appWarningTab = new DataSetInt("appWarningTab", 0, con, editor) ;
            appRunningTab = new DataSetInt("appRunningTab", 0, con, editor) ;

            //SpamBlock
            spamBlockTouch  = new DataSetInt("spamBlockTouch", 0, con, editor) ;
            spamBlockTab  = new DataSetInt("spamBlockTab", 0, con, editor) ;
            spamRegister = new DataSetInt("spamRegister", 0, con, editor) ;

            update   = new DataSetInt("update", 0, con, editor) ;
            updateNotifyYes =  new DataSetInt("updateNotifyYes", 0, con, editor) ;
            updateNotifyNo = new DataSetInt("updateNotifyNo", 0, con, editor) ;
            use3gCheckOnPopup  = new DataSetInt("use3gCheckOnPopup", 0, con, editor) ;
            useWifiCheckOnPopup  = new DataSetInt("useWifiCheckOnPopup", 0, con, editor) ;

            editor.commit() ;


        }

        return isInit ;
    }

    /**
     * Result of the latest canSendStatistics call; sendCompleteSettingValue resets the store only
     * when it is true.
     */
    boolean lastCheckCanSend = false ;

    /**
     * Returns true when statistics are on and the stored send time is either -1 or on a different
     * calendar day than now. A stored time later than now, such as after the device clock was set
     * back, blocks the send.
     */
    public boolean canSendStatistics(){


        boolean isContinue = false ;


        if(! AYApp.getInstance().isStatisticsOn())
        {
           lastCheckCanSend = false ;
            isContinue = false ;
        }
        else {

            long lastTime = lastSendTime.getValue();
            long nowTime = System.currentTimeMillis();

            if (lastTime == -1) {
                lastCheckCanSend = true ;
                isContinue = true ;
            } else {
                if (nowTime < lastTime) {
                    lastCheckCanSend = false ;
                    isContinue = false ;
                } else {
                    java.sql.Date lastVal = new java.sql.Date(lastTime);
                    java.sql.Date nowVal = new java.sql.Date(nowTime) ;


                    // Send at most once per calendar day
                    if (nowVal.getDate() != lastVal.getDate()) {
                        lastCheckCanSend = true ;
                        isContinue = true;
                    }else if(nowVal.getMonth() != lastVal.getMonth()) {
                        lastCheckCanSend = true ;
                        isContinue = true;
                    }else if(nowVal.getYear() != lastVal.getYear()) {
                        lastCheckCanSend = true ;
                        isContinue = true;
                    }
                    else {
                        lastCheckCanSend = false ;
                        isContinue = false;
                    }
                }
            }
        }

        return isContinue ;
    }

    /**
     * Called after a send. With statistics off it wipes the store, lastSendTime included, so the
     * next construction reseeds it. Otherwise, when the last check allowed a send, it clears first
     * so that Initalize finds lastSendTime gone and reseeds, and only then records the send time;
     * setting it before the clear would erase it.
     */
    public void sendCompleteSettingValue(){

        if(! AYApp.getInstance().isStatisticsOn())
        {
            con.edit().clear().commit();
        }
        else {
            if(lastCheckCanSend){


                con.edit().clear().commit();
                Initalize();

                lastSendTime.setValue(System.currentTimeMillis());
            }
        }
    }
}
