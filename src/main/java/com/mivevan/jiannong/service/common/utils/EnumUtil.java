/*
 * Looks up enum constants by ordinal, name or value, and turns whole enum classes into lists, maps
 * or JSON. Display text comes from EnumsStore.getDesc, keyed by the enum class and the constant
 * name. Each method goes through the constants in declaration order, and some fall back to the
 * constant name when no description is stored.
 */
package com.mivevan.jiannong.service.common.utils;

import com.alibaba.fastjson.JSON;
import com.mivevan.jiannong.enums.EnumsStore;
import com.mivevan.jiannong.enums.VipGrade;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 枚举获取描述
 */
public class EnumUtil {

    /**
     * A null class, a null ordinal or a negative ordinal returns null. An ordinal past the last
     * constant also ends in null after the loop.
     */
    public static String getEnumDesc(Class enumClass, Integer ordinal){
        if(enumClass == null || ordinal == null || ordinal <= -1){
            return null;
        }
        // EnumSet iterates in ordinal order, so the first match is the only possible match.
        EnumSet enums = EnumSet.allOf(enumClass);
        Iterator iter = enums.iterator();
        while(iter.hasNext()) {
            Enum e = (Enum) iter.next();
            if(e.ordinal() == ordinal){
                String desc = EnumsStore.getDesc(enumClass, e.name());
                if(desc != null){
                    return desc;
                }
                // If no description is stored, the constant name is returned, so a matched ordinal
                // never yields null.
                return e.name();
            }
        }
        return null;
    }

    public static String getEnumDescByName(Class enumClass, String enumName){
        return EnumsStore.getDesc(enumClass, enumName);
    }

    public static String getEnumDescByVal(Class enumClass, Object enumVal){
        if(enumClass == null || enumVal == null){
            return null;
        }
        EnumSet enums = EnumSet.allOf(enumClass);
        Iterator iter = enums.iterator();
        while(iter.hasNext()) {
            Enum e = (Enum) iter.next();
            // Unlike getEnumDesc, there is no fallback to the name here. A constant without a
            // stored description yields null.
            if(e.equals(enumVal)){
                String desc = EnumsStore.getDesc(enumClass, e.name());
                if(desc != null){
                    return desc;
                }
            }
        }
        return null;
    }

    public static List<String[]> getEnumList(Class enumClass){
        List<String[]> list = new ArrayList<>();
        if(enumClass == null){ return list; }
        EnumSet enums = EnumSet.allOf(enumClass);
        int index = 0;
        for(Iterator iter = enums.iterator(); iter.hasNext();)
        {
            Enum e = (Enum)iter.next();
            String enumDesc = EnumsStore.getDesc(enumClass, e.name());
            // Each row is {index, name, description or name}. Because iteration follows ordinal
            // order, index equals the ordinal, for example "0" for the first constant.
            list.add(new String[] {index++ + "", e.name(), enumDesc != null ? enumDesc : e.name()});
        }
        return list;
    }

    public static Map<Enum, String> getEnumMap(Class enumClass){
        // LinkedHashMap keeps declaration order. Values can be null where EnumsStore has no
        // description.
        Map<Enum, String> map = new LinkedHashMap<>();
        if(null == enumClass || !enumClass.isEnum()){
            return map;
        }
        Enum enums[] = (Enum[])enumClass.getEnumConstants();
        for(Enum e : enums){
            String enumDesc = EnumsStore.getDesc(enumClass, e.name());
            map.put(e, enumDesc);
        }
        return map;
    }

    public static String getEnumJson(Class enumClass){
        Map<Enum, String> map = getEnumMap(enumClass);
        // The map keys are the enum constants themselves, and their JSON form is left to
        // fastjson's default handling of enum keys.
        String json = JSON.toJSONString(map);
        if(!StringUtils.hasText(json)){
            json = "{}";
        }
        return json;
    }

    public static Map<String, String> getEnumMapByStr(Class enumClass){
        Map<String, String> map = new LinkedHashMap<>();
        if(null == enumClass || !enumClass.isEnum()){
            return map;
        }
        Enum enums[] = (Enum[])enumClass.getEnumConstants();
        for(Enum e : enums){
            String enumDesc = EnumsStore.getDesc(enumClass, e.name());
            map.put(e.name(), enumDesc);
        }
        return map;
    }

    /**
     * enumClass must not be null, since EnumSet.allOf is called without a check. An unknown
     * ordinal returns null.
     */
    public static Enum getEnumByVal(Class enumClass, int ordinal){
        EnumSet enums = EnumSet.allOf(enumClass);
        Iterator iter = enums.iterator();
        while(iter.hasNext()) {
            Enum e = (Enum) iter.next();
            if(e.ordinal() == ordinal){
                return e;
            }
        }
        return null;
    }

    public static Enum getEnumByName(Class enumClass, String value){
        if(enumClass == null){
            return null;
        }
        EnumSet enums = EnumSet.allOf(enumClass);
        Iterator iter = enums.iterator();
        while(iter.hasNext()) {
            Enum e = (Enum) iter.next();
            // Names match exactly and case-sensitively, and a null value matches nothing.
            if(e.name().equals(value)){
                return e;
            }
        }
        return null;
    }

	public static void main(String[] args) {
        // Prints the name-to-description map of VipGrade for a manual check.
        System.out.println(getEnumMapByStr(VipGrade.class));
	}
}
