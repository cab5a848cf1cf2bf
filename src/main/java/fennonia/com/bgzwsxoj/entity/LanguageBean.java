/*
 * Read-only value: the image address and type are set by the constructor. id has no setter, and
 * the constructor leaves it at 0.
 */
package fennonia.com.bgzwsxoj.entity;

/**
 * One sound card: its image address and its type, which names the sound file.
 */
public class LanguageBean {
    private long id;
    private String listImg;
    private String type;

    public LanguageBean(String listImg, String type) {
        this.listImg = listImg;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getListImg() {
        return listImg;
    }

    public String getType() {
        return type;
    }
}
