/* The app's readable function types; each extends the shrunk stand-in for the same Kotlin function type, so one value passes both casts. */
package functions

interface Action : ra.a_2

interface UnaryFunction : ra.c_2

interface BinaryFunction : ra.e_2

interface TernaryFunction : ra.f_2
