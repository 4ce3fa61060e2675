/*
 * Carries a password check for a user ID and a PasswordType. All three fields are required and
 * marked @Sign. The setter encodes the password with Des3 under a fixed key string, while the
 * three-argument constructor assigns it as given, so which path a caller uses decides whether the
 * stored value is encoded.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.common.utils.Des3;
import com.mivevan.jiannong.service.provide.member.enums.PasswordType;

import javax.validation.constraints.NotNull;

@Desc("检查密码请求")
public class CheckPasswordEvt extends ServiceEvt {
	@Desc("用户ID")
	@NotNull
	@Sign
	private Long uid;
	
	@Desc("密码")
	@NotNull
	@Sign
	private String password;
	
	@Desc("修改密码类型")
	@NotNull
	@Sign
	private PasswordType type;

	public CheckPasswordEvt(){}
	public CheckPasswordEvt(Long uid, String password, PasswordType type) {
		this.uid = uid;
		this.password = password;
		this.type = type;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getPassword() {
		return password;
	}

	// stores the password DES3-encrypted
	public void setPassword(String password) {
		try {
            this.password = Des3.encode("<DES3_KEY_PLACEHOLDER>", password); 
        } catch(Exception e) {  
            e.printStackTrace();  
        }
	}

	public PasswordType getType() {
		return type;
	}

	public void setType(PasswordType type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		// Prints six asterisks in place of any non-null password, encoded or not; a null password
		// prints as null.
		return "CheckPasswordEvt{" +
				"uid=" + uid +
				", password='" + (password == null ? null : "******") + '\'' +
				", type=" + type +
				'}';
	}
}
