/*
 * Stand-in for libfXs1, the pay plug-in maker's native token library (not available).
 * Implements PayUtil.jniEncodeToken(key, price, title, desc, packageName) as the hex SHA-256
 * of its arguments, each fed as a 4-byte length and its UTF-8 bytes (a null argument as length
 * 0xffffffff), so the same item and key give the same token and any change gives another.
 * Built by the Maven build with gcc into ${native.dir}/libfXs1.so.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>

typedef struct {
	uint32_t h[8];
	uint8_t buf[64];
	uint64_t len;
} sha256;

static const uint32_t K[64] = {
	0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
	0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
	0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
	0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
	0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
	0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
	0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
	0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(sha256 *s, const uint8_t *p) {
	uint32_t w[64], a, b, c, d, e, f, g, h, t1, t2;
	int i;
	for (i = 0; i < 16; i++)
		w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
	for (; i < 64; i++)
		w[i] = (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10)) + w[i - 7]
			+ (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3)) + w[i - 16];
	a = s->h[0]; b = s->h[1]; c = s->h[2]; d = s->h[3];
	e = s->h[4]; f = s->h[5]; g = s->h[6]; h = s->h[7];
	for (i = 0; i < 64; i++) {
		t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
		t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
		h = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
	}
	s->h[0] += a; s->h[1] += b; s->h[2] += c; s->h[3] += d;
	s->h[4] += e; s->h[5] += f; s->h[6] += g; s->h[7] += h;
}

static void update(sha256 *s, const uint8_t *p, size_t n) {
	while (n--) {
		s->buf[s->len++ % 64] = *p++;
		if (s->len % 64 == 0)
			block(s, s->buf);
	}
}

static void field(sha256 *s, JNIEnv *env, jstring str) {
	const char *chars = str ? (*env)->GetStringUTFChars(env, str, NULL) : NULL;
	uint32_t n = chars ? (uint32_t) strlen(chars) : 0xffffffffu;
	uint8_t len[4] = { n >> 24, n >> 16, n >> 8, n };
	update(s, len, 4);
	if (chars) {
		update(s, (const uint8_t *) chars, n);
		(*env)->ReleaseStringUTFChars(env, str, chars);
	}
}

JNIEXPORT jstring JNICALL Java_com_solbelor_pay_PayUtil_jniEncodeToken(JNIEnv *env, jclass cls,
		jstring key, jstring price, jstring title, jstring desc, jstring packageName) {
	static const uint32_t init[8] = { 0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
		0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19 };
	static const char hex[] = "0123456789abcdef";
	sha256 s;
	uint64_t bits;
	uint8_t pad = 0x80, zero = 0, out[8];
	char token[65];
	int i;
	(void) cls;
	memcpy(s.h, init, sizeof init);
	s.len = 0;
	field(&s, env, key);
	field(&s, env, price);
	field(&s, env, title);
	field(&s, env, desc);
	field(&s, env, packageName);
	bits = s.len * 8;
	update(&s, &pad, 1);
	while (s.len % 64 != 56)
		update(&s, &zero, 1);
	for (i = 0; i < 8; i++)
		out[i] = (uint8_t) (bits >> (56 - 8 * i));
	update(&s, out, 8);
	for (i = 0; i < 32; i++) {
		uint8_t byte = (uint8_t) (s.h[i / 4] >> (24 - 8 * (i % 4)));
		token[2 * i] = hex[byte >> 4];
		token[2 * i + 1] = hex[byte & 15];
	}
	token[64] = 0;
	return (*env)->NewStringUTF(env, token);
}
