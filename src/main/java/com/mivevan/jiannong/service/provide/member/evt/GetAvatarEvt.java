/*
 * Asks for the avatars of up to 100 users at one size, with the size defaulting to middle.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.Size;
import javax.validation.constraints.NotNull;

@Desc("获取头像请求")
public class GetAvatarEvt extends ServiceEvt {
	@NotNull
	@Size(max = 100)
	@Desc("用户ID，可以多个，最多可获取100个")
	private Long[] uids;
	
	@Desc("要获取的头像尺寸（tiny-微尺寸16*16 small-小尺寸48*48 middle-中等尺寸120*120 big-大尺寸，长边为 200像素）")
	private String size = "middle";

	public Long[] getUids() {
		return uids;
	}

	public void setUids(Long[] uids) {
		this.uids = uids;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public String toString() {
		// Arrays.asList gives readable output such as [1, 2] instead of the array's identity
		// string.
		return "GetAvatarEvt{" +
				"uids=" + (uids == null ? null : Arrays.asList(uids)) +
				", size='" + size + '\'' +
				'}'; 
	}
	
}
