/*
 * Serializable comment bean that doubles as a multi-type list item. getItemType returns the same
 * type field as getType, so changing type through setType or the two-argument constructor changes
 * the view type that a MultiItemEntity adapter sees.
 */
package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommentItem implements MultiItemEntity, Serializable {
    private String content;
    private String createtime_text;
    private int id;
    private String name;
    private int pid;
    private int type;
    private String updatetime_text;
    private int user_id;
    /**
     * These are the two type values declared here. type defaults to 0, so the no-argument
     * constructor yields TYPE_PLAIN.
     */
    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_NAMED = 1;

    public CommentItem() {
    }

    /**
     * Only type and name are set, and every other field stays null or 0.
     */
    public CommentItem(int type, String name) {
        // the item's type comes from the type argument
        this.type = type;
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreatetimeText() {
        return this.createtime_text;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getPid() {
        return this.pid;
    }

    public String getUpdatetimeText() {
        return this.updatetime_text;
    }

    public int getUserId() {
        return this.user_id;
    }

    /**
     * Returns the stored type unchanged, including values other than the two declared constants.
     */
    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return this.type;
    }

    public int getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtime_text = createtimeText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatetimeText(String updatetimeText) {
        this.updatetime_text = updatetimeText;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }
}
