/*
 * Holds the details entered to register a user as plain string fields with matching getters and
 * setters. Nothing is validated or formatted here, so DateOfBirth and Gender keep whatever text
 * the caller sets.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class RegisterUser implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after compatible edits to the
     * class. Changing it makes such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7195897652017488822L;

    protected String Email;

    protected String Password;

    protected String FirstName;

    protected String LastName;

    protected String Gender;

    protected String DateOfBirth;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }
}
