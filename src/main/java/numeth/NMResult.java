package numeth;

/**
 *
 * NMResult: the result of one numerical computation, a double value together
 * with a status code and a status message. Status 0 means the computation went
 * fine.
 *
 */
public class NMResult {

    double doubleValue;
    int status;
    String statusMsg;

    /**
     * Constructors
     *
     */
    public NMResult() {
        doubleValue = 0.;
        status = 0;
        statusMsg = "";
    }

    public void setDoubleValue(double value) {
        doubleValue = value;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    /**
     * Set the status code and its message.
     *
     * @param status Status code, 0 when the computation went fine.
     * @param message Text telling what the status means.
     */
    public void setStatus(int status, String message) {
        this.status = status;
        statusMsg = message;
    }

    /**
     * Set the status code and its message, carrying along the message of the
     * result that caused it.
     *
     * @param status Status code, 0 when the computation went fine.
     * @param message Text telling what the status means.
     * @param cause Result whose status led to this one.
     */
    public void setStatus(int status, String message, NMResult cause) {
        setStatus(status, message + ": " + cause.statusMsg);
    }

    public int getStatus() {
        return status;
    }

}
