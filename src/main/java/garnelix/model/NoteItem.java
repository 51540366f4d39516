/*
 * Holds one note's fields as stored in NoteDao's item table: row id, text, text size, background
 * and text colours, opacity, date and time strings, and alarm time. It implements Serializable, so
 * an instance can go through Java serialization as a whole.
 */
package garnelix.model;

import java.io.Serializable;

public class NoteItem implements Serializable {
    /**
     * rowId stays 0 until NoteDao.insert sets it from the generated id.
     */
    private int rowId, contentSize,color, textColor;
    private float opacity;
    /**
     * content starts as an empty string, while date and time stay null until set.
     */
    private String content="", date, time;
    /**
     * Kept as a long to match the INTEGER alarmdatetime column. It is 0 when never set.
     */
    private long alarmDateTime;

    public int getRowId() {
        return rowId;
    }
    public void setOpacity(float opacity) { this.opacity = opacity;}
    public void setRowId(int rowId) {this.rowId = rowId;}
    public void setAlarmDateTime(long alarmDateTime) { this.alarmDateTime = alarmDateTime; }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }
    public void setContentSize(int contentSize) { this.contentSize = contentSize; }
    public void setDate(String date) {  this.date = date; }
    public int getContentSize() {return contentSize; }
    public void setColor(int color) { this.color = color; }
    public void setTime(String time) {  this.time = time; }
    public int getColor() { return color; }
    public void setTextColor(int textColor) {  this.textColor = textColor; }
    public int getTextColor() { return textColor; }
    public float getOpacity() {  return opacity; }
    public String getDate() { return date; }
    public String getTime() { return time; }
    public long getAlarmDateTime() {  return alarmDateTime; }
}
