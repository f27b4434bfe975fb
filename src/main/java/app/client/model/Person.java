/*
 * Describes one contact person that Gson fills from JSON keys such as aadObjectId, displayName,
 * the name parts, loginName, email, phone, position and a Boolean license flag. The class defines
 * getters only. equals and hashCode cover all nine fields. The contacts list uses full equality to
 * decide whether a row's content changed, while email plus loginName decide whether two rows are
 * the same person.
 */
package app.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Person {
    @SerializedName("aadObjectId")
    private String aadObjectId = null;

    @SerializedName("displayName")
    private String displayName = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("loginName")
    private String loginName = null;

    @SerializedName("email")
    private String email = null;

    /**
     * Boxed Boolean with three states: true, false, or null when the JSON omits the key. Callers
     * of getTeamsLicense must check for null before unboxing.
     */
    @SerializedName("isTeamsLicense")
    private Boolean isTeamsLicense = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("position")
    private String position = null;

    /**
     * Requires the same runtime class and null-safe equality on all nine fields. A change to any
     * single field, even phone or position, makes two otherwise identical people unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Person searchPerson = (Person) o;
        return Objects.equals(this.aadObjectId, searchPerson.aadObjectId) &&
                Objects.equals(this.displayName, searchPerson.displayName) &&
                Objects.equals(this.firstName, searchPerson.firstName) &&
                Objects.equals(this.lastName, searchPerson.lastName) &&
                Objects.equals(this.loginName, searchPerson.loginName) &&
                Objects.equals(this.email, searchPerson.email) &&
                Objects.equals(this.isTeamsLicense, searchPerson.isTeamsLicense) &&
                Objects.equals(this.phone, searchPerson.phone) &&
                Objects.equals(this.position, searchPerson.position);
    }

    public String getAadObjectId() {
        return aadObjectId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(aadObjectId, displayName, firstName, lastName, loginName, email, isTeamsLicense, phone, position);
    }

    public Boolean getTeamsLicense() {
        return isTeamsLicense;
    }

    /**
     * Prints null as the text null and shifts each line break four spaces right. A two-line value
     * therefore prints its second line indented under the field label.
     */
    public final String formatField(java.lang.Object field) {
        if (field == null) {
            return "null";
        }
        return field.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class SearchPerson {\n");

        sb.append("    aadObjectId: ").append(formatField(aadObjectId)).append("\n");
        sb.append("    displayName: ").append(formatField(displayName)).append("\n");
        sb.append("    firstName: ").append(formatField(firstName)).append("\n");
        sb.append("    lastName: ").append(formatField(lastName)).append("\n");
        sb.append("    loginName: ").append(formatField(loginName)).append("\n");
        sb.append("    email: ").append(formatField(email)).append("\n");
        sb.append("    isTeamsLicense: ").append(formatField(isTeamsLicense)).append("\n");
        sb.append("    phone: ").append(formatField(phone)).append("\n");
        sb.append("    position: ").append(formatField(position)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
