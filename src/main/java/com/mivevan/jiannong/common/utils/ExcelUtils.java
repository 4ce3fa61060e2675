/*
 * Writes a single-sheet Excel workbook to a stream, as .xls or .xlsx as chosen, with a header row
 * of column names followed by one row per content line.
 */
package com.mivevan.jiannong.common.utils;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel 导出
 */
public class ExcelUtils {

    public enum DataType {
        TEXT, DECIMAL
    }

    public enum ExcelType {
        XLS, XLSX
    }

    /**
     * One sheet named title: a header row of cellNames, then one row per content line. DECIMAL
     * cells holding a number are written as numbers, all others as text.
     */
    public static void writeExcel(String title, String[] cellNames, DataType[] cellTypes, Object[][] content,
                                  ExcelType excelType, OutputStream os) throws IOException {
        Workbook workbook = excelType == ExcelType.XLSX ? new XSSFWorkbook() : new HSSFWorkbook();
        Sheet sheet = workbook.createSheet(title);
        Row header = sheet.createRow(0);
        for (int i = 0; i < cellNames.length; i++) {
            header.createCell(i).setCellValue(cellNames[i]);
        }
        for (int r = 0; r < content.length; r++) {
            Row row = sheet.createRow(r + 1);
            for (int i = 0; i < content[r].length; i++) {
                // String.valueOf turns a null cell into the text "null".
                String value = String.valueOf(content[r][i]);
                // cellTypes is indexed by column, so it needs an entry for each column of the
                // widest row; "12.5" or "-3e2" in a DECIMAL column becomes a number, while "1,000"
                // or "" stays text.
                if (cellTypes[i] == DataType.DECIMAL && value.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
                    row.createCell(i).setCellValue(Double.parseDouble(value));
                } else {
                    row.createCell(i).setCellValue(value);
                }
            }
        }
        // The workbook is closed even when writing fails.
        try {
            workbook.write(os);
        } finally {
            workbook.close();
        }
    }
}
