package com.app.movie;

/**
 * Builds native sql language.
 */
public class SqlBuilder {

    /**
     * The name is copied between double quotes exactly as given.
     */
    public static StringBuilder appendQuoted(StringBuilder sql, String columnName) {
        sql.append('\"');
        sql.append(columnName);
        sql.append('\"');
        return sql;
    }

    /**
     * The table name is appended as given, without quotes; buildDelete and buildUpdate pass it
     * already quoted.
     */
    public static StringBuilder appendQualified(StringBuilder sql, String tableName,
                                                String columnName) {
        sql.append(tableName);
        sql.append('.');
        sql.append('\"');
        sql.append(columnName);
        sql.append('\"');
        return sql;
    }

    /**
     * Joins quoted names with commas and adds no trailing comma; an empty array appends nothing.
     * Example: {a,b} gives "a","b".
     */
    public static StringBuilder appendQuotedNames(StringBuilder builder, String[] columnNames) {
        final int length = columnNames.length;
        for (int i = 0; i < length; i++) {
            builder.append('\"');
            builder.append(columnNames[i]);
            builder.append('\"');
            if (i < length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }

    /**
     * Example: a count of 3 gives ?,?,?; a count of zero or below appends nothing.
     */
    public static StringBuilder appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            if (i < count - 1) {
                builder.append("?,");
            } else {
                builder.append('?');
            }
        }
        return builder;
    }

    /**
     * Each column becomes "col"=?, so bind values must follow the array order.
     */
    public static StringBuilder appendAssignments(StringBuilder builder, String[] columnNames) {
        for (int i = 0; i < columnNames.length; i++) {
            appendQuoted(builder, columnNames[i]).append("=?");
            if (i < columnNames.length - 1) {
                builder.append(',');
            }
        }
        return builder;
    }

    public static StringBuilder appendQualifiedConditions(StringBuilder builder, String tableName,
                                                          String[] columnNames) {
        for (int i = 0; i < columnNames.length; i++) {
            appendQualified(builder, tableName, columnNames[i]).append("=?");
            if (i < columnNames.length - 1) {
                builder.append(" AND ");
            }
        }
        return builder;
    }

    /**
     * The prefix goes first, so it must end with a space. Example: "INSERT INTO ", t, {a,b} gives
     * INSERT INTO "t" ("a","b") VALUES (?,?).
     */
    public static String buildInsert(String prefix, String tableName, String[] complexColumns) {
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append('\"');
        builder.append(tableName);
        builder.append('\"');
        builder.append(" (");
        appendQuotedNames(builder, complexColumns);
        builder.append(") VALUES (");
        appendPlaceholders(builder, complexColumns.length);
        builder.append(')');
        return builder.toString();
    }

    /**
     * A null or empty whereColumns omits WHERE, so every row is deleted.
     */
    public static String buildDelete(String tableName, String[] whereColumns) {
        final String quoteTable = '\"' + tableName + '\"';
        final StringBuilder builder = new StringBuilder("DELETE FROM ");
        builder.append(quoteTable);
        if (whereColumns != null && whereColumns.length > 0) {
            builder.append(" WHERE ");
            appendQualifiedConditions(builder, quoteTable, whereColumns);
        }
        return builder.toString();
    }

    /**
     * Bind the setColumns values first, then the whereColumns values; a null whereColumns updates
     * every row.
     */
    public static String buildUpdate(String tableName, String[] setColumns, String[] whereColumns) {
        final String quoteTable = '\"' + tableName + '\"';
        final StringBuilder builder = new StringBuilder("UPDATE ");
        builder.append(quoteTable);
        builder.append(" SET ");
        appendAssignments(builder, setColumns);
        if (whereColumns != null && whereColumns.length > 0) {
            builder.append(" WHERE ");
            appendQualifiedConditions(builder, quoteTable, whereColumns);
        }
        return builder.toString();
    }
}
