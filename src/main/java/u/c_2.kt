package u

/** An item that an e_2 shows. */
interface c_2
