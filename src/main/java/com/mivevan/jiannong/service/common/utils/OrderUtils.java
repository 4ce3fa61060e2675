/*
 * Sets the progress flags an order page shows from an order status. Flags build up, so each later
 * status also marks the earlier steps as reached, and the same Model is filled in place and
 * returned.
 */
package com.mivevan.jiannong.service.common.utils;

import com.mivevan.jiannong.enums.OrderStatus;

import org.springframework.ui.Model;

/**
 *订单状态参数
 */
public class OrderUtils {
    public static Model getStatus(OrderStatus status,boolean evaluationed,Model model) {
        // For example, SHIPPED sets UNPAID, PAID and SHIPPED to true and COMPLETED and EVALUATION
        // to false. A status outside the four handled ones adds no attributes at all.
        if(status.equals(OrderStatus.UNPAID)) {
            model.addAttribute("UNPAID",true);
            model.addAttribute("PAID",false);
            model.addAttribute("SHIPPED",false);
            model.addAttribute("COMPLETED",false);
            model.addAttribute("EVALUATION",false);
        } else if(status.equals(OrderStatus.PAID)) {
            model.addAttribute("UNPAID",true);
            model.addAttribute("PAID",true);
            model.addAttribute("SHIPPED",false);
            model.addAttribute("COMPLETED",false);
            model.addAttribute("EVALUATION",false);
        } else if(status.equals(OrderStatus.SHIPPED)) {
            model.addAttribute("UNPAID",true);
            model.addAttribute("PAID",true);
            model.addAttribute("SHIPPED",true);
            model.addAttribute("COMPLETED",false);
            model.addAttribute("EVALUATION",false);
        } else if(status.equals(OrderStatus.COMPLETED)) {
            model.addAttribute("UNPAID",true);
            model.addAttribute("PAID",true);
            model.addAttribute("SHIPPED",true);
            model.addAttribute("COMPLETED",true);
            // EVALUATION can be true only for a completed order, and then it follows the
            // evaluationed argument.
            model.addAttribute("EVALUATION",evaluationed);
        }
        return model;
    }
}
