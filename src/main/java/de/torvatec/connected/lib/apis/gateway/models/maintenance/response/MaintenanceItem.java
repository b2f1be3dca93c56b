package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model representation of a maintenance item.
 * <pre>{
 *   "id" : int,
 *   "name" : string,
 *   "estimatedHours" : decimal,
 *   "isMandatory" : bool,
 *   "minPrice" : decimal,
 *   "maxPrice" : decimal
 * }
 * </pre>
 */
public class MaintenanceItem implements Serializable {

    /**
     * All fields are boxed, so any key missing from the JSON reads back as null. Unboxing a getter
     * result without a null check throws.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("estimatedHours")
    private Double estimatedHours;

    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("minPrice")
    private Double minPrice;

    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("maxPrice")
    private Double maxPrice;

    /**
     * Despite the "is" prefix, isMandatory returns a Boolean that is null when the key is absent.
     * Using it directly in a condition then throws.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("isMandatory")
    private Boolean isMandatory;

    /**
     * @return the id.
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * @return the name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return estimatedHours
     */
    public Double getEstimatedHours() {
        return this.estimatedHours;
    }

    /**
     * @return minPrice
     */
    public Double getMinPrice() {
        return this.minPrice;
    }

    /**
     * @return maxPrice
     */
    public Double getMaxPrice() {
        return this.maxPrice;
    }

    /**
     * @return true if is mandatory
     */
    public Boolean isMandatory() {
        return this.isMandatory;
    }
}
