/*
 * Writes a list of objects to the HTTP response as an Excel download. Columns come from fields
 * marked with ExportItem, taken from the first element's class and ordered by their sort value.
 * Each cell is formatted as text, by a caller-supplied ValFormat keyed by field name or by
 * built-in rules, before ExcelUtils writes the sheet to the response stream. Any error is printed
 * and swallowed, so callers never see an exception.
 */
package com.mivevan.jiannong.service.common.utils;

import com.mivevan.jiannong.common.utils.ExcelUtils;
import com.mivevan.jiannong.service.common.annotation.ExportItem;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;

/**
 * export
 *
 */
public class ExportUtils {

    public static void export(HttpServletResponse response, List list, Map<String, ValFormat> valFormatMap, String fileName, String title, ExcelUtils.ExcelType excelType){
        try {
            // With no rows, a plain message is written instead of a file, and no headers or sheet
            // are produced.
            if(list == null || list.isEmpty()){
                response.setCharacterEncoding("UTF-8");
                response.setHeader("Content-Type","application/json;charset=utf-8");
                response.getWriter().write("暂无可导出的数据!");
                return;
            }

            // Columns are read only from the first element's declared fields, so every element is
            // assumed to be of that class. Inherited fields are not exported.
            Field[] fields = list.get(0).getClass().getDeclaredFields();
            Field.setAccessible(fields, true);

            List<Field> exportFields = new ArrayList<>();

            for(Field field : fields){
                if(field.isAnnotationPresent(ExportItem.class)){
                    exportFields.add(field);
                }
            }

            Collections.sort(exportFields, new Comparator<Field>() {

                @Override
                public int compare(Field o1, Field o2) {
                    int index1 = o1.getAnnotation(ExportItem.class).sort();
                    int index2 = o2.getAnnotation(ExportItem.class).sort();
                    // Ascending by sort(), for example fields with sort 3, 1 and 2 become columns
                    // in the order 1, 2, 3.
                    return index1 - index2;
                }
            });

            List<String> cellNames = new ArrayList<String>();
            for(Field field : exportFields){
                ExportItem exportItem = field.getAnnotation(ExportItem.class);
                if(exportItem == null){
                    return;
                }
                // A blank header text in the annotation falls back to the Java field name.
                String cellName = exportItem.value();
                if(!StringUtils.hasText(cellName)){
                    cellName = field.getName();
                }
                cellNames.add(cellName);
            }

            List<ExcelUtils.DataType> cellTypes = new ArrayList<ExcelUtils.DataType>();
            for(Field field : exportFields){
                // The DECIMAL or TEXT cell type follows the same decimal() flag that triggers the
                // cents-to-yuan conversion below.
                if(field.getAnnotation(ExportItem.class).decimal()) {
                    cellTypes.add(ExcelUtils.DataType.DECIMAL);
                } else {
                    cellTypes.add(ExcelUtils.DataType.TEXT);
                }
            }

            List<Object[]> temp = new ArrayList<Object[]>();

            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            for(Object obj : list){
                List<String> cells = new ArrayList<String>();
                for(Field exportField : exportFields){
                    try {
                        Object value = exportField.get(obj);
                        // "---" is the placeholder for a null value when no custom formatter
                        // handles the field.
                        String valueStr = "---";
                        // A registered ValFormat takes priority over every built-in rule and is
                        // also called for null values, receiving the whole row object as its
                        // second argument.
                        if(valFormatMap != null && valFormatMap.get(exportField.getName()) != null){
                            valueStr = valFormatMap.get(exportField.getName()).format(value, obj);
                        } else if(value != null) {
                            if(value.getClass().equals(Date.class)){
                                valueStr = simpleDateFormat.format(value);
                            } else if(value.getClass().isEnum()){
                                valueStr = EnumUtil.getEnumDescByVal(value.getClass(), value);
                            } else if(value.getClass().equals(Boolean.class)){
                                if(Boolean.valueOf(value.toString())){
                                    valueStr = "是";
                                } else {
                                    valueStr = "否";
                                }
                            } else if(value.getClass().equals(Integer.class) && exportField.getAnnotation(ExportItem.class).decimal()){
                                // 金额以分存储，转换为元
                                valueStr = decimalFormat.format(Integer.valueOf(value.toString()) / 100.0);
                            } else {
                                valueStr = value.toString();
                            }
                        }
                        cells.add(valueStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cells.add("---");
                    }
                }
                temp.add(cells.toArray());
            }

            Object[][] content = new Object[temp.size()][];

            for (int i = 0; i < temp.size(); i++) {
                content[i] = temp.get(i);
            }

            // setHeader replaces earlier values of the same name, so the Cache-Control and
            // Content-Type values that take effect are the later ones, no-store and
            // application/vnd.ms-excel.
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Cache-Control", "no-store");
            response.setHeader("Pragma", "no-cache");
            response.setDateHeader("Expires", 0);
            response.setHeader("Content-Type", "application/force-download");
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            // The file name is URL-encoded as UTF-8 so non-ASCII names survive in the header.
            response.setHeader("Content-disposition", "attachment; filename=" + URLEncoder.encode(fileName, "utf-8"));
            // The header, type and content arrays are lined up by index in exportFields order.
            ExcelUtils.writeExcel(title, cellNames.toArray(new String[cellNames.size()]), cellTypes.toArray(new ExcelUtils.DataType[cellTypes.size()]), content, excelType, response.getOutputStream());
            response.getOutputStream().flush();
            response.getOutputStream().close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
