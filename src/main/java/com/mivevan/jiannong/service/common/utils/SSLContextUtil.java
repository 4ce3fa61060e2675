/*
 * Loads a PKCS12 certificate from the classpath and builds an SSLContext from its key material.
 * The file name has a default, but the password has to be set before genSSLContext is called,
 * because it unlocks both the keystore and the key.
 */
package com.mivevan.jiannong.service.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

import org.apache.http.ssl.SSLContexts;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ResourceUtils;
import org.springframework.util.StringUtils;

/**
 * 证书帮助类 <br>
 * 从classpath加载PKCS12证书并生成SSLContext
 */
public class SSLContextUtil {
	
	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * The name is resolved on the classpath, relative to its root.
	 */
	String pkcs12File = "apiclient_cert.p12";
	String password;
	public String getPkcs12File() {
		return pkcs12File;
	}
	public void setPkcs12File(String pkcs12File) {
		this.pkcs12File = pkcs12File;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	/** 
	 * 生成SSLContext
	 * @return
	 */
	public SSLContext genSSLContext(){
		SSLContext sslcontext=null;
		// A blank file name is only logged, and the method then returns null.
		if(!StringUtils.hasText(pkcs12File)){
			logger.info("pkcs12File is null");
		} else {
			StringBuffer pkcsPath = new StringBuffer();
			pkcsPath.append("classpath:");
			pkcsPath.append(pkcs12File);
			logger.debug("证书所在路径： "+pkcsPath.toString());
			// An IOException while opening the resource is swallowed, leaving in as null, which is
			// reported as a missing file just below.
			InputStream in = null;
			try {
				in = ResourceUtils.getURL(pkcsPath.toString()).openStream();
			} catch(IOException ex){
			}
			// A missing certificate is logged as a warning and null is returned, not an exception.
			if(in==null){
				logger.warn("证书文件没找到："+ pkcs12File);
			} else {
				try {
		            KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
		            try{
		            	// The stream is closed in finally whether or not the load succeeds. A null
		            	// password fails here and is wrapped like any other load error.
		            	pkcs12.load(in, password.toCharArray());
		            }finally{
		            	in.close();
		            }                 
		    		// The same password is used for the private key entry as for the keystore
		    		// itself.
		    		sslcontext=SSLContexts.custom()
		    		.loadKeyMaterial(pkcs12, password.toCharArray()) //这里也是写密码的
		    		.build();
		    		logger.debug("Init cert ok " + sslcontext);
		    	}catch (Exception e) {
		    		// Every failure after the file is found, such as a wrong password, a bad
		    		// format or a key error, is rethrown unchecked with the file name in the
		    		// message.
		    		throw new RuntimeException("证书加载错误-"+ pkcs12File , e);
		    	}
			}
		}
		
		return sslcontext;
	}
}
