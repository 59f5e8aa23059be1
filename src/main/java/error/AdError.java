package error;

/**
 * Why an ad failed to load.
 */
public class AdError {

    public String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
