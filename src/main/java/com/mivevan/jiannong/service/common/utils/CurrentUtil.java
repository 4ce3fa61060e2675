/*
 * Static helpers that build numeric random codes, escape non-ASCII characters as hex code units
 * with a prefix and suffix, and parse strings into a chosen boxed Number type. They share no
 * state, and none of them needs to be called before another.
 */
package com.mivevan.jiannong.service.common.utils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 业务相关
 */
public class CurrentUtil {

	/**
	 * 字母表
	 */
    private static char[] charList = new char[] {'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
        'u', 'v', 'w', 'x', 'y', 'z'};
    
    /**
     * 工具类，不允许实例化
     */
    private CurrentUtil() {
    }
    
    /**
     * 生成随机码
     *
     * @param digit 生成的随机码结果位数
     * @return String 生成的随机码字符串
     * @throws IllegalArgumentException 当digit小于1时抛出
     */
    public static String makeRandom(int digit)
        throws IllegalArgumentException {

        // A zero or negative length is rejected before any random work is done.
        if (digit <= 0) {
            throw new IllegalArgumentException();
        }

        String code = "";
        Random random = new SecureRandom();
        for (int i = 1; i <= digit; i++) {
            // Each position is one decimal digit from 0 to 9, so makeRandom(4) can return "0071"
            // with its leading zeros kept.
            int r = random.nextInt(10);
            code += r;
        }
        
        return code;
    }

    /**
     * 把非ASCII字符转换成unicode码形式
     * 如:将"网"转换为 prefix + "7f51" + suffix
     *
     * @param text 待转换字符串
     * @param prefix 每个unicode码前追加的字符
     * @param suffix 每个unicode码后追加的字符
     * @return 转换后的字符串
     */
    public static String toUnicodeString(
        CharSequence text, String prefix, String suffix) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            long c = (long) text.charAt(i);
            // Characters below 0x80 are copied as they are. Every other char, including each half
            // of a surrogate pair, is escaped separately.
            if (c < 0x80) {
                sb.append(text.charAt(i));
            }
            else  {
                sb.append(prefix);
                // Short hex strings are left-padded to four digits, for example 'é' (0xe9) gives
                // "e9", which becomes "00e9".
                String s = Long.toHexString(c);
                // 补足4位十六进制
                for (; s.length() < 4; ) {
                    s = "0" + s;
                }
                sb.append(s);
                sb.append(suffix);
            }
        }

        return sb.toString();
    }
    
    /**
     * 提供number格式化工具
     * @param value
     * @param clazz
     * @return
     */
    public  static <T extends Number> T numberFormat(String value,Class<T> clazz){
    	// Stays null when value or clazz is null, when clazz is not one of the six listed types,
    	// or when parsing fails.
    	Number num = null;
    	if(value!=null && clazz!=null) {
    		try{
    			// Types are matched by class name, and a failed parse is caught below and gives
    			// null instead of an exception.
    			if(clazz.getName().equals(Integer.class.getName())) {
    				num = Integer.valueOf(value);
        		}else if(clazz.getName().equals(Long.class.getName())){
        			num = Long.valueOf(value);
        		}else if(clazz.getName().equals(Float.class.getName())){
        			num = Float.valueOf(value);
        		}else if(clazz.getName().equals(Double.class.getName())){
        			num = Double.valueOf(value);
        		}else if(clazz.getName().equals(Short.class.getName())){
        			num = Short.valueOf(value);
        		}else if(clazz.getName().equals(Byte.class.getName())){
        			num = Byte.valueOf(value);
        		}
    		}catch(NumberFormatException e){
    			
    		}
        }
    	return (T)num;
    }
    
	public static void main(String[] args) {
	}
}
